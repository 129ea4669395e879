/*
 * Records the camera ids from a set of cameras, in the set's iteration order. Equality and hashing
 * use only that ordered id list, so the same ids in a different order are not equal.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import t.o_2;

public final class CameraIdList {

    public final ArrayList<String> ids = new ArrayList<>();

    public CameraIdList(LinkedHashSet<o_2> cameras) {
        for (o_2 camera : cameras) {
            ids.add(camera.N.a);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CameraIdList) {
            return this.ids.equals(((CameraIdList) o).ids);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ids.hashCode() * 53;
    }
}
