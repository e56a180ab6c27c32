// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

public class q1_2 {
    public static void d(q1_2 target) {
    }

    public static void e(q1_2 target) {
    }

    public static void f(q1_2 target) {
    }

    public static void g(q1_2 target) {
    }
}
