// Stand-in for the Ping++ payment SDK (not served by any registry): the web payment page that the in-tree a/e.java fills in; createPayment here never opens it.
package com.pingplusplus.android;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class j {

    /** The page. */
    protected WebView a;
    protected Activity b;
    /** The payment URL. */
    protected String c;
    /** The channel. */
    protected String h;
    /** Waits for the file the page asked for. */
    protected ValueCallback<Uri[]> l;

    public j(Activity activity, JSONObject charge) {
        b = activity;
        a = new WebView(activity);
        a();
        a(charge);
    }

    /** Sets up the page. */
    protected abstract void a();

    /** Reads the charge and opens its page. */
    protected abstract void a(JSONObject charge);

    /** Opens url, posting postData when it is not null. */
    protected void a(String url, String postData) {
        if (postData == null) {
            a.loadUrl(url);
        } else {
            a.postUrl(url, postData.getBytes());
        }
    }
}
