// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import android.content.Context;
import com.inmobi.commons.core.configs.AdConfig;

public class vc_2 {
    public static void a(AdConfig.WebAssetCacheConfig config, vc_2 target, Context context) {
    }
}
