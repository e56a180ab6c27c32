// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package i2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class r_2 {
    /** The use cases attached to this camera: none without a device. */
    public final b_6 b_5 = new b_6();
    public final j_3 j = new j_3();
    public final k_3 k = new k_3();
    public int g_3;
    public Object m;
    public Object o;

    public void s(String message) {
    }

    public void p() {
    }

    public void L() {
    }

    public void D() {
    }

    public Object y() {
        return null;
    }

    public void E(int state) {
        g_3 = state;
    }

    public void q() {
    }

    public boolean x() {
        return true;
    }

    public void t() {
    }

    public void K() {
    }

    public void A() {
    }

    /** One use case's attach info. */
    public static class f_2 {
        public String d() {
            return null;
        }

        public Class<?> e() {
            return null;
        }
    }

    /** The table of attached use cases. */
    public static class b_6 {
        public final Map<String, Object> a = new HashMap<>();

        public boolean d(String useCaseId) {
            return a.containsKey(useCaseId);
        }

        public Collection<Object> b() {
            return new ArrayList<>(a.values());
        }

        public Collection<Object> c() {
            return new ArrayList<>(a.values());
        }
    }

    /** The camera control. */
    public static class j_3 {
        public final Object h = new Object();
        public final l_3 l = new l_3();

        public void j() {
        }

        public void q(boolean enabled) {
        }
    }

    public static class l_3 {
        public boolean c;
    }

    /** The scheduled reopen. */
    public static class k_3 {
        public boolean a() {
            return false;
        }
    }
}
