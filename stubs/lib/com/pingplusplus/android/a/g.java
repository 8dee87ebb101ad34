// Stand-in for the Ping++ payment SDK (not served by any registry): the chrome client of the in-tree e, which opens e's file chooser.
package com.pingplusplus.android.a;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class g extends WebChromeClient {

    private final e payment;

    g(e payment, WebView webView) {
        this.payment = payment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        e.access$5000(payment, callback);
        return true;
    }
}
