/*
 * Callbacks an ad reports through: click, close, load failure with a code and message, successful
 * load, and open.
 */
package ads2;

public interface AdEventListener {
    void onAdClicked();
    void onAdClosed();
    void onAdFailedToLoad(int code, String message);
    void onAdLoaded();
    void onAdOpened();
}
