// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.ge_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g {
    public static void r(g target, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void n(g target, ge_2 adapter, Runnable runnable) {
    }
}
