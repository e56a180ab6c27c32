/*
 * Single shared slot holding one NativeAd reference, or null when none is set.
 */
package app.core.tasks

import com.google.android.gms.ads.nativead.NativeAd

object NativeAdHolder {
    var nativeAd: NativeAd? = null
}
