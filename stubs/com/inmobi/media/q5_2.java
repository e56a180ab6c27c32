// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

public class q5_2 {
    public static void a(q5_2 target, String first, String second) {
    }

    public static void c(q5_2 target, String first, String second) {
    }

    public static void d(q5_2 target, String first, String second) {
    }

    public static void e(q5_2 target, String first, String second) {
    }
}
