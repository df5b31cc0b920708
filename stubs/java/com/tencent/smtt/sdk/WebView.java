// Stands in for the Tencent X5 (TBS) WebView (com.tencent.smtt.sdk.WebView): the platform WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
