/*
 * Extends the ad callbacks with one more that fires on an ad impression.
 */
package ads2;

public interface ImpressionAdListener extends AdEventListener {
    void onAdImpression();
}
