// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package cameraimpl;

public class CameraImpl {
    /** The camera's internal state; 4 waits for a free camera, 7 waits to reopen. */
    public int state;

    public void tryOpenCamera(boolean fromScheduledReopen) {
    }

    public void tryForceOpenCamera(boolean fromScheduledReopen) {
    }

    public void retryOpen() {
    }

    /** The camera device state callback. */
    public class StateCallback {
        public final CameraImpl this$0 = CameraImpl.this;

        public boolean canOpenDirectly() {
            return false;
        }

        /** A reopen scheduled after the camera was lost. */
        public class ScheduledReopen {
            public final StateCallback this$1 = StateCallback.this;
            public boolean cancelled;
        }
    }

    /** Told when a camera becomes available. */
    public class AvailabilityCallback {
        public final CameraImpl this$0 = CameraImpl.this;
    }
}
