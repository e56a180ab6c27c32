// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import org.json.JSONObject;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

public class Jb {
    public static void b(InMobiUnifiedIdInterface callback, JSONObject ids, Error error) {
    }
}
