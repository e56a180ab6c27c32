package app.binding2;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class WebLoadingBinding {

	@NonNull
	public final FrameLayout root;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final WebView webView;

	/**
	 * Plain holder. All three views are fixed here and are never rebound.
	 */
	public WebLoadingBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
		this.root=root;
		this.progressBar=progressBar;
		this.webView=webView;
	}

}
