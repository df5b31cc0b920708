/*
 * initView creates the WebView in code, wires its two clients to the binding's progress bar and
 * title, places it in webViewContainer and loads the URL. Back steps through page history before
 * leaving, and onDestroy releases the WebView before the activity's own teardown. binding and
 * webView are lateinit and are set in getContentRoot and initView, so both must run before any
 * other method here touches them.
 */
package com.raldador.youzi.activity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raldador.youzi.databinding.ActivityWebComBinding

/** A web page by its "PageUrl" extra, with its title and loading progress. */
class WebComActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityWebComBinding
    private lateinit var webView: WebView

    override fun getContentRoot(): View {
        binding = ActivityWebComBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {}

    override fun initView() {
        binding.activityTitleLayout.btBack.setOnClickListener { onBackPressed() }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBarWebCom.progress = newProgress
                // At 40 the bar shows 40; at 100 it is hidden.
                binding.progressBarWebCom.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.activityTitleLayout.tvTitle.text = title
            }
        }
        binding.webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val url = intent.getStringExtra("PageUrl")
        // A missing or empty extra closes the screen without loading anything.
        if (url.isNullOrEmpty()) finish() else webView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
