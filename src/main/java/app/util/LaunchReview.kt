package app.util

import android.app.Activity
import app.extensions.ReviewFlowListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * Asks Play for an in-app review of the app, then calls onDone whether or not a review was
 * shown. Where the device has no Play Store, Play review's own test manager stands in for it.
 */
fun Activity.launchReview(onDone: (() -> Unit)?) {
    val hasStore = packageManager.getLaunchIntentForPackage("com.android.vending") != null
    val manager = if (hasStore) ReviewManagerFactory.create(this) else FakeReviewManager(this)
    manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, this, onDone))
}
