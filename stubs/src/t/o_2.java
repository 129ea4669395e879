/*
 * Stand-in for a CameraX camera, under the shortened name app.dispatch2.CameraIdList reads
 * (androidx.camera is not served here): N is its camera info, whose a is the camera's id.
 */
package t;

public final class o_2 {
    public final Info N;

    public o_2(String cameraId) {
        this.N = new Info(cameraId);
    }

    public static final class Info {
        public final String a;

        public Info(String cameraId) {
            this.a = cameraId;
        }
    }
}
