// Stand-in for the Ping++ payment SDK (not served by any registry): the page client of the in-tree e.
package com.pingplusplus.android.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class f extends WebViewClient {

    f(e payment, WebView webView) {
    }
}
