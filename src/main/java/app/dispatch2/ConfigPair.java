/*
 * Mutable holder for two T_2 values, both null until assigned.
 */
package app.dispatch2;

import androidx.camera.core.impl.T_2;

public final class ConfigPair {
    public T_2 first;
    public T_2 second;

    public ConfigPair() {
    }
}
