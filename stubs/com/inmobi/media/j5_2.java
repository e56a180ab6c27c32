// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

public class j5_2 {
    public static void c(j5_2 target) {
    }

    public static void e(j5_2 target) {
    }
}
