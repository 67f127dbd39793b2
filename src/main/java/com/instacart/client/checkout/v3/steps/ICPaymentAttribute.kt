/*
 * Closed set of payment kinds, where only Ebt carries data: its payment id.
 */
package com.instacart.client.checkout.v3.steps

sealed class ICPaymentAttribute {
    object GooglePay : ICPaymentAttribute()
    object PayPal: ICPaymentAttribute()
    data class Ebt(val paymentId: String) : ICPaymentAttribute()
}
