/*
 * Hands each failed Google Pay Status to the consumer as a ResolveGooglePayError effect.
 */
package com.instacart.client.checkout.v3

import com.google.android.gms.common.api.Status

import kotlin.Unit

internal class GooglePayErrorHandler(
    private val consumer: ICCheckoutFlow.Consumer
) : Function1<Status, Unit> {
    override fun invoke(status: Status) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.ResolveGooglePayError(status))
    }
}
