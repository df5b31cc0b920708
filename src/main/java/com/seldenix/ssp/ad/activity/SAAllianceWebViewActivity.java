/*
 * Opens the ad's landing URL in a full-screen WebView built in code, with JavaScript enabled. It
 * finishes without loading anything when the Intent has no ad or the ad has no material.
 */
package com.seldenix.ssp.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenix.ssp.ad.bean.SAAllianceAdData;

/** The landing page of the SDK's own ads: the ad's ldp URL in a WebView. */
public class SAAllianceWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The content view is already set by this point, so an early finish leaves an empty page
        // briefly.
        SAAllianceAdData ad = (SAAllianceAdData) getIntent().getSerializableExtra("extra_name_land_page_ad_data");
        if (ad == null || ad.getMaterial() == null) {
            finish();
            return;
        }
        webView.loadUrl(ad.getMaterial().getLdp());
    }
}
