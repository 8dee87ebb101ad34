// Stand-in for the Ping++ payment SDK (not served by any registry): no payment service here, so a payment comes back unpaid ("cancel").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 241;

    private static String nextResult;
    private static String nextErrorMsg;

    /**
     * Opens PaymentActivity, which ends at once; the activity gets
     * onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with data's "pay_result" and "error_msg".
     */
    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra("charge", charge), REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the next payment ends with this pay_result ("success", "fail", "cancel", "invalid") and error_msg. */
    public static void answerNextPaymentForTest(String payResult, String errorMsg) {
        nextResult = payResult;
        nextErrorMsg = errorMsg;
    }

    /** The result of this payment: "cancel" unless a test set another; a test's answer is used once. */
    static Intent takeResult() {
        Intent result = new Intent()
                .putExtra("pay_result", nextResult != null ? nextResult : "cancel")
                .putExtra("error_msg", nextResult != null ? nextErrorMsg : "no payment service here");
        nextResult = null;
        nextErrorMsg = null;
        return result;
    }
}
