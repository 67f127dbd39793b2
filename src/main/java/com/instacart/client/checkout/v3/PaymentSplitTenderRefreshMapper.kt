/*
 * Turns a Pair of PayPal device data and a UCT nonce result into a
 * RefreshPaymentSplitTenderResult, attaching the tender and dependency service captured at
 * construction; input of the wrong shape fails with ClassCastException.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.paypal.ICPayPalDeviceData
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class PaymentSplitTenderRefreshMapper(
    private val tender: ICCheckoutStep.PaymentSplitTender,
    private val service: ICCheckoutAsyncDependencyService
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val pair = (t as Pair<*, *>)
        return RefreshPaymentSplitTenderResult(
            tender = tender,
            deviceData = pair.first as ICPayPalDeviceData,
            isPayPalNonce = pair.second as UCT<PayPalNonceResult?>,
            dependencies = service
        )
    }
}
