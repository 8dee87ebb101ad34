// Stand-in for the Ping++ payment SDK (not served by any registry): the payment screen; no payment service here, so it ends at once with the result.
package com.pingplusplus.android;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, Pingpp.takeResult());
        finish();
    }
}
