/*
 * Top-level wrappers that store a Size or SizeF, which may be null, in a Bundle under the given
 * key.
 */
package bundle.ext

import android.os.Bundle
import android.util.Size
import android.util.SizeF

// Size / SizeF

fun putSize(bundle: Bundle, key: String, value: Size?) {
    bundle.putSize(key, value)
}

fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
    bundle.putSizeF(key, value)
}
