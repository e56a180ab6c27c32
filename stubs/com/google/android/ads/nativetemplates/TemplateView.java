// Stand-in for the GMA native templates' TemplateView (not served): no ad is shown, so it stays an empty frame.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** The view a native ad is laid out in. */
public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;
    private NativeTemplateStyle styles;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }
}
