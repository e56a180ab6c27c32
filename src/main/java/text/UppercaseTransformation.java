/*
 * Displays text in upper case using the locale of the configuration at construction time, while
 * leaving the stored text unchanged.
 */
package text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UppercaseTransformation implements TransformationMethod {

    public Locale locale;

    public UppercaseTransformation(Context context) {
        // Captured once, so a later locale change does not affect this instance.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence uppercase = null;
        // Null input gives null output.
        if (charSequence != null) {
            uppercase = charSequence.toString().toUpperCase(locale);
        }
        return uppercase;
    }

    /**
     * Focus changes need no handling because the transformation does not depend on focus.
     */
    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
