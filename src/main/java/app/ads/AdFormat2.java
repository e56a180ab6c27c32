/*
 * Lists three ad formats: interstitial, rewarded and banner.
 */
package app.ads;

public enum AdFormat2 {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
