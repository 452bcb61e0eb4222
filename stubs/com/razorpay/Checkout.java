// Stand-in for the Razorpay payment gateway, which is billing and is not rebuilt here:
// it takes no payment and answers every checkout unpaid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {

    public static void preload(Context context) {
    }

    public void open(Activity activity, JSONObject options) {
        ((PaymentResultListener) activity).onPaymentError(0, "no payment gateway in this build");
    }
}
