// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package a3;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.concurrent.Executor;

public class k_2 implements android.graphics.SurfaceTexture.OnFrameAvailableListener {
    public int k;
    public o_2 b_5 = new o_2();
    public Executor d;
    public Handler f;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
