/*
 * Declares how callers obtain the add-credit-card screen: they pass the analytics service, an
 * optional card product type and tracking, and a callback for the added payment method, and get
 * back a Feature.
 */
package com.instacart.client.payments

import com.instacart.client.account.payments.ICCreatePaymentTracking
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.payment.ICCreditCardFormAnalyticsService
import com.instacart.formula.android.Feature

interface ICAddCreditCardDelegate {
    fun createFeature(
        analytics: ICCreditCardFormAnalyticsService,
        onCreditCardAdded: (ICV3PaymentMethod) -> Unit,
        type: ICV3CreditCardProductType?,
        tracking: ICCreatePaymentTracking?
    ): Feature<*>
}
