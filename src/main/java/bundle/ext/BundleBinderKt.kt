/*
 * Top-level wrapper around Bundle.putBinder that stores the binder, which may be null, under the
 * given key.
 */
package bundle.ext

import android.os.Bundle
import android.os.IBinder

// Binder

fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
    bundle.putBinder(key, value)
}
