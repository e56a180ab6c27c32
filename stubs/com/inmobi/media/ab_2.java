// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import java.util.Map;

public class ab_2 {
    public static void c(String url, Map headers, fb listener) {
    }
}
