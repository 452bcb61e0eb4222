// Stand-in for the Razorpay payment gateway (see Checkout): what it calls back with a payment's result.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String response);
}
