/*
 * Starts Mobile Ads SDK initialization with the given context and an AdInitializationListener.
 */
package app.core.tasks

import android.content.Context
import com.google.android.gms.ads.MobileAds

fun initializeAdMob(context: Context) {
    MobileAds.initialize(context, AdInitializationListener())
}
