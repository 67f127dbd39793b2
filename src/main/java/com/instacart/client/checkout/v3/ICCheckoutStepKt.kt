/*
 * Builds payment selections by replacing either the primary or the secondary method while keeping
 * the other one from the existing selection, and checks whether a split tender step shows a PayPal
 * promotion.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.library.util.isNotNullOrBlank

internal fun addPrimaryPaymentMethod(
    selection: ICCheckoutStep.Payment.PaymentSelection?,
    paymentMethod: ICV3PaymentMethod
): ICCheckoutStep.Payment.PaymentSelection {
    return if (selection == null) {
        ICCheckoutStep.Payment.PaymentSelection(paymentMethod)
    } else {
        ICCheckoutStep.Payment.PaymentSelection(paymentMethod, selection.secondaryPaymentMethod)
    }
}

internal fun addSecondaryPaymentMethod(
    selection: ICCheckoutStep.Payment.PaymentSelection?,
    method: ICV3PaymentMethod?
): ICCheckoutStep.Payment.PaymentSelection {
    return if (selection == null) {
        // With no earlier selection, the primary method is left to the constructor's default.
        ICCheckoutStep.Payment.PaymentSelection(secondaryPaymentMethod = method)
    } else {
        ICCheckoutStep.Payment.PaymentSelection(selection.paymentMethod, method)
    }
}

internal fun ICCheckoutStep.PaymentSplitTender?.hasPromoText(): Boolean {
    // Uses only the first PayPal method found; a missing step, module or PayPal method makes the
    // chain null before the blank check.
    return this?.module?.paymentMethods?.find { it.data.isPayPal }?.data?.promotionMessage.isNotNullOrBlank()
}
