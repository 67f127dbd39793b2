// Stand-in for the wallet payments service's payment result: paying with the wallet is not
// available here, so no result intent carries one.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
