/*
 * Derives the kinds of confirmed payment from the first payment step in the checkout rows. It also
 * answers whether the order uses Google Pay or PayPal.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.steps.ICPaymentAttribute

/**
 * Only the first row of either payment step type counts. If no such row exists, or it has no
 * confirmed value, the result is empty.
 */
fun confirmedPaymentsAttributes(state: ICCheckoutState): List<ICPaymentAttribute> =
    when (val paymentStep = state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender || it is ICCheckoutStep.Payment }) {
        is ICCheckoutStep.PaymentSplitTender -> {
            // Instruments are checked in order, EBT before Google Pay before PayPal, and other
            // kinds are dropped. For example, two EBT cards give two Ebt entries, each with its
            // own id.
            paymentStep.confirmedValue?.mapNotNull { paymentInstrument ->
                when {
                    paymentInstrument.isEbt() -> ICPaymentAttribute.Ebt(paymentInstrument.id)
                    paymentInstrument.isGooglePay() -> ICPaymentAttribute.GooglePay
                    paymentInstrument.isPayPal() -> ICPaymentAttribute.PayPal
                    else -> null
                }
            } ?: emptyList()
        }
        is ICCheckoutStep.Payment -> {
            // A single-tender payment can only yield Google Pay. A null method or any other kind
            // gives an empty list.
            val isGooglePay = paymentStep.confirmedValue?.paymentMethod?.isGooglePay()
            if (isGooglePay == true) {
                listOf(ICPaymentAttribute.GooglePay)
            } else {
                emptyList()
            }
        }
        else -> emptyList()
    }

fun isGooglePayOrder(state: ICCheckoutState): Boolean = confirmedPaymentsAttributes(state).contains(ICPaymentAttribute.GooglePay)

/**
 * PayPal is matched by type, while Google Pay above is matched by equality.
 */
fun isPayPalOrder(state: ICCheckoutState): Boolean = confirmedPaymentsAttributes(state).any { it is ICPaymentAttribute.PayPal }
