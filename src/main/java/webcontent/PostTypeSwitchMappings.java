/*
 * Maps WebContentPostType ordinals to switch case numbers: BLOGS to 1, NEWS to 2, any other
 * constant to 0. A constant that is absent at runtime is skipped through the caught
 * NoSuchFieldError.
 */
package webcontent;

import com.selsanex.core.datamodels.webcontent.WebContentPostType;

public abstract class PostTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] postTypeMapping = new int[WebContentPostType.values().length];
        try {
            postTypeMapping[WebContentPostType.BLOGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postTypeMapping[WebContentPostType.NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = postTypeMapping;
    }
}
