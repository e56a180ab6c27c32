package app.binding2;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public abstract class WebViewToolbarBinding extends ViewDataBinding {

	@NonNull
	public final AppToolbar toolBar;
	@NonNull
	public final WebView webContent;

	/**
	 * Holds only the toolbar and web view. The implementation has no variables, so nothing is
	 * rebound after the first pass.
	 */
	public WebViewToolbarBinding(Object o, View containerView, AppToolbar toolBar,
			WebView webContent) {
		super(containerView, 0, o);
		this.toolBar=toolBar;
		this.webContent=webContent;
	}

}
