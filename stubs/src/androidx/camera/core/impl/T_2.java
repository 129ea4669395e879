/*
 * Stand-in for a CameraX use case's config, under the shortened name app.dispatch2.ConfigPair holds
 * it by (androidx.camera is not served here). It has no members: the pair only keeps two of them.
 */
package androidx.camera.core.impl;

public interface T_2 {
}
