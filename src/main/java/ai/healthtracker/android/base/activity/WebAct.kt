package ai.healthtracker.android.base.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding2.WebLoadingBinding
import app.binding2.WebViewToolbarBinding
import app.dispatch.DispatchClickListener
import blood.heartrate.bloodsugar.blood.R

/**
 * Shows a web page: the privacy policy (/common/web, with a title) and the spin-wheel offer
 * (/common/web/gift). The address comes in the "web_url" extra, the toolbar's title in "title".
 */
class WebAct : BaseActivity() {

    companion object {
        const val CLASS_INIT = 0
    }

    private lateinit var binding: WebViewToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_web)
        val frame = binding.root.findViewById<FrameLayout>(R.id.web_frame)
        val loading = WebLoadingBinding(frame, frame.findViewById(R.id.web_progress), binding.webContent)
        binding.toolBar.title = intent.getStringExtra("title") ?: ""
        binding.toolBar.backBtn.setOnClickListener(DispatchClickListener(this, 0))
        loading.webView.settings.javaScriptEnabled = true
        loading.webView.webViewClient = WebViewClient()
        // The bar shows while the page loads.
        loading.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loading.progressBar.progress = newProgress
                loading.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        intent.getStringExtra("web_url")?.let { loading.webView.loadUrl(it) }
    }

    /** Back goes back in the page's history first, then leaves. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webContent.canGoBack()) {
            binding.webContent.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
