/*
 * Supplies a Single that checks Google Pay readiness. ICGooglePayIsReadyToPaySubscriber runs
 * against a production-environment payments client and an IsReadyToPayRequest. Each call to get
 * builds a fresh client and request. Because the result comes from Single.create, the subscriber's
 * work starts only when the caller subscribes.
 */
package com.instacart.client.auth.recaptcha

import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayIsReadyToPaySubscriber
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class ICGooglePayCreateClientSupplier(
    private val googlePayUseCase: ICGooglePayUseCase,
    private val context: Context
) : Supplier<Single<*>> {
    /**
     * The request reuses the card networks and payment methods from ICGooglePayUseCase's
     * constants. setExistingPaymentMethodRequired(false) asks only whether Google Pay can be used,
     * not whether the user already has a saved payment method.
     */
    override fun get(): Single<*> {
        return Single.create(
            ICGooglePayIsReadyToPaySubscriber(
                // Same production wallet client that ICGooglePayUseCase builds for its checks.
                Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build()),
                IsReadyToPayRequest.newBuilder()
                    .addAllowedCardNetworks(ICGooglePayUseCase.ALLOWED_CARD_NETWORKS)
                    .addAllowedPaymentMethods(ICGooglePayUseCase.ALLOWED_PAYMENT_METHODS)
                    .setExistingPaymentMethodRequired(false)
                    .build()
            )
        )
    }
}
