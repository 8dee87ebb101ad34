/*
 * Payment flow whose page is driven by the f and g clients. It reads the channel and its
 * credential from the charge JSON, passes the resulting value on, and lets the page pick images
 * through the system chooser.
 */
package com.pingplusplus.android.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.Objects;

import org.json.JSONObject;

public class e extends com.pingplusplus.android.j {
    boolean o = true;

    // Accessor used by the chrome client to open the image chooser
    static void access$5000(e payment, ValueCallback callback) {
        payment.a(callback);
    }

    public e(Activity activity, JSONObject charge) {
        super(activity, charge);
    }

    @Override
    protected void a() {
        a.setWebViewClient(new f(this, Objects.requireNonNull(a)));
        a.setWebChromeClient(new g(this, Objects.requireNonNull(a)));
    }

    @Override
    protected void a(JSONObject charge) {
        this.h = charge.optString("channel");
        JSONObject credential = charge.optJSONObject("credential");
        // For any channel other than qgbc_wap the credential is a string stored under the channel
        // name; for qgbc_wap it is an object whose url field is used.
        if (!"qgbc_wap".equals(this.h)) {
            this.c = credential.optString(this.h);
        } else {
            this.c = credential.optJSONObject(this.h).optString("url");
        }
        a(this.c, null);
    }

    private void a(ValueCallback<Uri[]> valueCallback) {
        // The callback is kept in l before the chooser starts; the picked image returns through
        // the activity result with request code 2.
        this.l = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        Intent chooser = new Intent("android.intent.action.CHOOSER");
        chooser.putExtra("android.intent.extra.INTENT", intent);
        chooser.putExtra("android.intent.extra.TITLE", "Image Chooser");
        this.b.startActivityForResult(chooser, 2);
    }
}
