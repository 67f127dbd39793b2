/*
 * Logs a failed payment-sheet request with the key, amount and currency that produced it, and
 * reports only the exception message to the use case's analytics service under the
 * gp_load_payment_data key.
 */
package com.instacart.client.checkout.v3.payment.googlepay

import com.google.android.gms.tasks.OnFailureListener
import com.instacart.client.logging.ICLog
import java.math.BigDecimal

internal class ICGooglePayLoadPaymentDataFailureListener(
    private val useCase: ICGooglePayUseCase,
    private val stripePublishableKey: String,
    private val authAmount: BigDecimal,
    private val currencyCode: String
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        val errorMessage = "ICGooglePayUseCase loadPaymentData - stripePublishableKey: ${stripePublishableKey}, authAmount: ${authAmount}, currencyCode: ${currencyCode}"
        // A null exception message becomes the text "null" here.
        val logMessage = "${e.message}"
        ICLog.e(e, errorMessage)
        useCase.analyticsService.trackGooglePayError(mapOf(
            "gp_load_payment_data" to logMessage
        ))
    }
}
