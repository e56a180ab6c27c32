// Stand-in for a Unity Ads internal under the name the code uses (Unity Ads is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView target, String script, ValueCallback callback) {
    }
}
