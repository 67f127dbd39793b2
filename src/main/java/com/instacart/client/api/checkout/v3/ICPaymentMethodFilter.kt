/*
 * Names a payment method filter: None carries a null value, while Express carries the string
 * "express".
 */
package com.instacart.client.api.checkout.v3

sealed class ICPaymentMethodFilter {
    abstract val value: String?

    object None : ICPaymentMethodFilter() {
        override val value: String? = null
    }

    object Express : ICPaymentMethodFilter() {
        override val value: String = "express"
    }
}
