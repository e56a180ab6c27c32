// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.impl;

import java.util.Map;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

public class gc_2 {
    public static void g(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view) {
    }

    public static void y(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
    }

    public static void l(AppLovinAdRewardListener listener, AppLovinAd ad, Map response) {
    }
}
