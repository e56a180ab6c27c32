// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import app.reflect.callable.BooleanHolder;

public class n9_2 {
    public static void a(BooleanHolder copied, n9_2 target, int result) {
    }
}
