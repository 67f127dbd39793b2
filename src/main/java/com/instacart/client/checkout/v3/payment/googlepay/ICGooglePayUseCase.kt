package com.instacart.client.checkout.v3.payment.googlepay

import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayStripeToken
import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICGooglePayUseCase(
    val apiUrlService: ICApiUrlInterface,
    val objectMapper: ObjectMapper,
    val analyticsService: ICCheckoutAnalyticsService
) {

    fun isGooglePayReadyStream(context: Context): Single<Boolean> {
        // Deferring builds a new payments client for each subscriber and routes any exception
        // thrown while building it into the error path below.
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
     * The token string is Stripe JSON; malformed JSON surfaces to the caller as
     * JsonProcessingException.
     */
    @Throws(JsonProcessingException::class)
    fun readToken(intent: Intent?): ICGooglePayToken {
        // A null intent or one without payment data yields a null token, which the mapper rejects
        // with an exception rather than returning a token.
        val paymentData = PaymentData.getFromIntent(intent)
        val token = paymentData?.getPaymentMethodToken()?.getToken()
        return ICGooglePayToken.fromStripeToken(objectMapper.readValue(token, ICGooglePayStripeToken::class.java))
    }

    private fun trackGooglePayError(context: Context, throwable: Throwable) {
        val errorMessage = "${throwable.message}"
        analyticsService.trackGooglePayError(mapOf("is_ready_to_pay" to errorMessage))

        // The context's string form is included so the error log shows which screen asked.
        val errorMessageForBugsnag = "ICGooglePayUseCase isGooglePayReadyStream - context: $context"
        ICLog.e(throwable, errorMessageForBugsnag)
    }

    companion object {
        // Google Pay card network codes
        @JvmField
        val ALLOWED_CARD_NETWORKS = listOf(1, 2, 4, 5)

        // Google Pay payment method codes
        @JvmField
        val ALLOWED_PAYMENT_METHODS = listOf(1, 2)
    }
}
