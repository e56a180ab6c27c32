// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import org.json.JSONObject;

public class B9 {
    public static void a(B9 target, T5 request, JSONObject response) {
    }
}
