// Stand-in for the GMA native templates' NativeTemplateStyle (not served).
package com.google.android.ads.nativetemplates;

/** How a template view styles its ad. */
public class NativeTemplateStyle {
}
