// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

public class Gb {
    public static void a(Gb target) {
    }

    public static void b(Gb target) {
    }

    public static void c(Gb target) {
    }
}
