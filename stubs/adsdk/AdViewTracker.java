// Stand-in for an ad SDK internal under the name the code uses (the ad SDKs are not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package adsdk;

public class AdViewTracker {
    public static boolean handlePreDraw(AdViewTracker target) {
        return true;
    }
}
