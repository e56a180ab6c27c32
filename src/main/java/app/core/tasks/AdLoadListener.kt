/*
 * Ad listener whose click callback only defers to the base class and whose load-failure callback
 * does nothing.
 */
package app.core.tasks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Empty implementation
    }
}
