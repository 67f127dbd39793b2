/*
 * Wraps the Google Pay wallet client for checkout with two readiness checks, a payment-sheet
 * request and token reading. Each stream builds a production PaymentsClient from the caller's
 * Context only when something subscribes. Readiness failures go through trackGooglePayError and
 * then collapse to false, so subscribers never see an error. The payment request is a nested map
 * that the shared ObjectMapper serializes into the wallet's JSON, and readToken later uses the
 * same mapper to parse the Stripe token out of the returned intent.
 */
package com.instacart.client.checkout.v3.payment.googlepay

import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayStripeToken
import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

class ICGooglePayUseCase(
    val apiUrlService: ICApiUrlInterface,
    val objectMapper: ObjectMapper,
    val analyticsService: ICCheckoutAnalyticsService
) {

    /**
     * Reports whether the device can pay with cards or tokenized cards at all, without requiring a
     * saved card, and emits false after tracking any error.
     */
    fun isGooglePayReadyStream(context: Context): Single<Boolean> {
        // defer creates a new client and request for each subscription, so subscribing again
        // repeats the check.
        return Single.defer {
            val paymentsClient = Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build())
            Single.create(ICGooglePayIsReadyToPaySubscriber(
                paymentsClient, IsReadyToPayRequest.newBuilder()
                    .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                    .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                    .build()
            ))
        }
            .doOnError { trackGooglePayError(context, it) }
            .onErrorReturn { false }
    }

    /**
     * Whether the wallet already holds a card of the allowed networks; an error counts as no card.
     */
    fun googlePayHasActiveCardStream(context: Context): Observable<Boolean> {
        // The method and network codes come from the companion lists, and toObservable turns the
        // single answer into a one-item stream that then completes.
        return Single.defer {
            val paymentsClient = Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build())
            Single.create(ICGooglePayIsReadyToPaySubscriber(
                paymentsClient, IsReadyToPayRequest.newBuilder()
                    .addAllowedPaymentMethods(ALLOWED_PAYMENT_METHODS)
                    .addAllowedCardNetworks(ALLOWED_CARD_NETWORKS)
                    .setExistingPaymentMethodRequired(true)
                    .build()
            ))
        }
            .doOnError { trackGooglePayError(context, it) }
            .onErrorReturn { false }
            .toObservable()
    }

    /**
     * Opens the wallet's payment sheet for the amount; the returned task is resolved by the caller
     * with the sheet's result. A failed request is logged and tracked by the failure listener.
     */
    fun payWithGoogleStream(
        context: Context,
        stripePublishableKey: String,
        authAmount: BigDecimal,
        currencyCode: String
    ): Single<Task<PaymentData>> {
        // fromCallable waits until subscription to build the request, and an exception thrown
        // while serializing or parsing it becomes the Single's error. A wallet failure shows up
        // only on the returned task.
        return Single.fromCallable {
            val paymentsClient = Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build())
            val request = PaymentDataRequest.fromJson(
                objectMapper.writeValueAsString(paymentDataRequest(stripePublishableKey, authAmount, currencyCode))
            )
            // The failure listener is attached before the task is handed to the caller, so a
            // failed request is logged even if the caller only waits for the sheet's result.
            paymentsClient.loadPaymentData(request)
                .addOnFailureListener(ICGooglePayLoadPaymentDataFailureListener(this, stripePublishableKey, authAmount, currencyCode))
        }
    }

    // Card payments tokenized by Stripe, for the final total in the given currency.
    private fun paymentDataRequest(stripePublishableKey: String, authAmount: BigDecimal, currencyCode: String): Map<String, Any> {
        // toPlainString writes the amount without exponent notation, so BigDecimal("1E+1") is sent
        // as "10" and 12.50 stays "12.50".
        return mapOf(
            "apiVersion" to 2,
            "apiVersionMinor" to 0,
            "allowedPaymentMethods" to listOf(
                mapOf(
                    "type" to "CARD",
                    "parameters" to mapOf(
                        "allowedAuthMethods" to listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
                        "allowedCardNetworks" to listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA")
                    ),
                    "tokenizationSpecification" to mapOf(
                        "type" to "PAYMENT_GATEWAY",
                        "parameters" to mapOf(
                            "gateway" to "stripe",
                            "stripe:publishableKey" to stripePublishableKey
                        )
                    )
                )
            ),
            "transactionInfo" to mapOf(
                "totalPriceStatus" to "FINAL",
                "totalPrice" to authAmount.toPlainString(),
                "currencyCode" to currencyCode
            )
        )
    }

    @Throws(JsonProcessingException::class)
    fun readToken(intent: Intent?): ICGooglePayToken {
        val paymentData = PaymentData.getFromIntent(intent)
        val token = paymentData?.getPaymentMethodToken()?.getToken()
        // The token string is JSON from the gateway. ObjectMapper parses it into the Stripe token
        // model, fromStripeToken converts that to the app's token type, and a malformed string
        // throws JsonProcessingException as declared.
        return ICGooglePayToken.fromStripeToken(objectMapper.readValue(token, ICGooglePayStripeToken::class.java))
    }

    /**
     * Both readiness streams share this error path. Only the message goes to analytics under
     * is_ready_to_pay, while the full throwable and the Context's string form go to the error log.
     */
    private fun trackGooglePayError(context: Context, throwable: Throwable) {
        val errorMessage = "${throwable.message}"
        analyticsService.trackGooglePayError(mapOf("is_ready_to_pay" to errorMessage))

        val errorMessageForBugsnag = "ICGooglePayUseCase isGooglePayReadyStream - context: $context"
        ICLog.e(throwable, errorMessageForBugsnag)
    }

    /**
     * These integer codes are passed to IsReadyToPayRequest in googlePayHasActiveCardStream,
     * whereas the JSON payment request names its card networks as strings.
     */
    companion object {
        // Google Pay card network codes
        @JvmField
        val ALLOWED_CARD_NETWORKS = listOf(1, 2, 4, 5)

        // Google Pay payment method codes
        @JvmField
        val ALLOWED_PAYMENT_METHODS = listOf(1, 2)
    }
}
