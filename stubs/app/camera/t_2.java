// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable and callback dispatchers; the camera itself is the device stand-in.
package app.camera;

/** CameraX's process-wide camera instance; the stand-in camera needs no setup. */
public class t_2 {
}
