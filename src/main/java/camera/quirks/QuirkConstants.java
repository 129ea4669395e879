/*
 * Abstract Quirk type whose only member is the int constant defaultValue, set to zero.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;

public abstract class QuirkConstants implements Quirk {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Arrays.asList(new String[]{"NEXUS 4"});
    }
}
