// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class w0_2 {
    public static void a(w0_2 target, Function0 onSuccess, Function1 onFailure) {
    }

    public static void d(w0_2 target) {
    }
}
