/*
 * Contract for loading banner, interstitial and rewarded ads from an AdConfig2. Each call also
 * takes the handler class that belongs to the matching ad type.
 */
package ads2;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.AdConfig2;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface ScarAdLoader {
    /**
     * Only the banner loader also takes the layout to place the ad in, plus a width and a height.
     */
    void loadBannerAd(Context context, RelativeLayout layout, AdConfig2 adConfig2, int width, int height, ScarBannerAdHandler scarBannerAdHandler);
    void loadInterstitialAd(Context context, AdConfig2 adConfig2, ScarInterstitialAdHandler scarInterstitialAdHandler);
    void loadRewardedAd(Context context, AdConfig2 adConfig2, ScarRewardedAdHandler scarRewardedAdHandler);
}
