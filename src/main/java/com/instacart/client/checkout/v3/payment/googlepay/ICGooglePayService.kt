/*
 * Feeds Google Pay status into checkout state and runs the Google Pay payment request. Each
 * checkout state emission starts an availability check: the logged-in config's feature flag, then
 * the wallet's readiness check, then the active-card stream. The result becomes reducers that set
 * the status on payment steps, and analytics is tracked once per check. Paying loads the Stripe
 * publishable key, requests payment data and stores the returned task in checkout state through
 * the relay. purchase then waits for a result pushed into payWithGoogleResultRelay, and every
 * failure goes through logError.
 */
package com.instacart.client.checkout.v3.payment.googlepay

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICGooglePayStatus
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.payments.ICPaymentsRepo
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

//Checkout Google Pay
class ICGooglePayService(
    internal val context: Context,
    private val userBundleManager: ICUserBundleManager,
    internal val googlePayUseCase: ICGooglePayUseCase,
    private val relay: ICCheckoutV3Relay,
    private val paymentsRepo: ICPaymentsRepo,
    internal val analyticsService: ICCheckoutAnalyticsService
) {
    /**
     * A PublishRelay keeps no value, so only results pushed after purchase subscribes reach it; a
     * result pushed earlier is lost.
     */
    internal val payWithGoogleResultRelay = PublishRelay.create<ICPayWithGoogleResult>()

    /**
     * flatMap keeps earlier inner streams alive, so each checkout state emission adds another
     * availability check and reducer stream. The emitted state's contents are not read.
     */
    fun createReducers(containerStateEventStream: Observable<ICCheckoutState>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return containerStateEventStream.flatMap {
            // Local to one inner stream, so each checkout state emission tracks its own first
            // status.
            var isFirst = true
            isGooglePayAvailableOnDevice()
                .flatMapObservable { isGooglePayAvailable ->
                    if (isGooglePayAvailable) {
                        // This stream may emit more than once, and each emission becomes another
                        // reducer with isAvailable true.
                        googlePayUseCase.googlePayHasActiveCardStream(context)
                            .map { isCardReady -> ICGooglePayStatus(isAvailable = true, isCardReady = isCardReady) }
                    } else {
                        Observable.just(ICGooglePayStatus(isAvailable = false, isCardReady = false))
                    }
                }
                .doOnNext { googlePayStatus ->
                    // Google Pay availability is tracked only for the first status of each stream
                    if (isFirst) {
                        isFirst = false
                        // An unavailable status is not tracked, but it still uses up the
                        // first-status check.
                        if (googlePayStatus.isAvailable) {
                            // For example, isAvailable true and isCardReady true sends source_type
                            // "card_ready".
                            val sourceType = if (googlePayStatus.isCardReady) {
                                "card_ready"
                            } else {
                                "card_not_ready"
                            }
                            val params = analyticsService.buildParams(ICTrackingParams.create(mapOf("source_type" to sourceType))).all
                            analyticsService.analyticsService.track(
                                analyticsService.buildEventName("android_pay", params),
                                params
                            )
                        }
                    }
                }
                .map { googlePayStatus -> createStatusReducer(googlePayStatus) }
        }.doOnError {
            // doOnError only logs; the error still ends the reducer stream for the subscriber.
            logError(
                it,
                "ICGooglePayService createReducers $containerStateEventStream",
                mapOf("gp_create_reducers" to it.message.toString())
            )
        }
    }

    fun isGooglePayAvailableOnDevice(): Single<Boolean> {
        // firstOrError reads the current config once; if the stream completes without a value, the
        // Single fails and is logged below.
        return userBundleManager.loggedInAppConfigurationStream().firstOrError()
            .flatMap { config ->
                if (config.featureFlagsV3.googlePayEnabled) googlePayUseCase.isGooglePayReadyStream(context) else Single.just(false)
            }
            .doOnError {
                logError(it, "ICGooglePayService googlePayHasActiveCardStream")
            }
    }

    /**
     * Loading emissions are skipped, so the first loaded or errored key decides the result. On
     * success the task is copied into checkout state.
     */
    fun payWithGoogle(authAmount: BigDecimal, currencyCode: String): Single<Task<PaymentData>> {
        // The request carries the Stripe key; an error loading it fails the request.
        return paymentsRepo.stripePublishableKeyStream()
            .filter { !it.isLoading() }
            .firstOrError()
            .flatMap { key ->
                key.errorOrNull()?.let { Single.error<Task<PaymentData>>(it) }
                    ?: googlePayUseCase.payWithGoogleStream(context, key.contentOrNull()!!, authAmount, currencyCode)
            }
            .doOnSuccess { task ->
                relay.setState { state -> state.copy(googlePayTask = task) }
            }
            .doOnError {
                logError(
                    it,
                    "ICGooglePayService payWithGoogle error - authAmount: $authAmount, currencyCode: $currencyCode",
                    mapOf("gp_pay_with_google" to "$authAmount $currencyCode")
                )
            }
    }

    /**
     * Asks the wallet for payment data, then waits for the result that the payment sheet's activity
     * result passes to payWithGoogleResultRelay.
     */
    fun purchase(authAmount: BigDecimal, currencyCode: String): Observable<ICPayWithGoogleResult> {
        // take(1) completes the purchase after the first result from the payment sheet.
        return payWithGoogle(authAmount, currencyCode)
            .flatMapObservable { payWithGoogleResultRelay.take(1) }
    }

    companion object {
        /**
         * Two passes write the same status into every PaymentSplitTender step and every Payment
         * step; other rows are unchanged.
         */
        private fun createStatusReducer(status: ICGooglePayStatus): (ICCheckoutState) -> ICCheckoutState {
            return { state ->
                state.copy(
                    rows = state.rows.updateStep { model: ICCheckoutStep.PaymentSplitTender ->
                        model.copy(googlePayStatus = Type.Content(status))
                    },
                ).let { updatedState ->
                    updatedState.copy(
                        rows = updatedState.rows.updateStep { model: ICCheckoutStep.Payment ->
                            model.copy(googlePayStatus = Type.Content(status))
                        }
                    )
                }
            }
        }
    }

    /**
     * With no throwable only the analytics error is tracked. Params default to empty, as in
     * isGooglePayAvailableOnDevice.
     */
    fun logError(t: Throwable? = null, msg: String = "", params: Map<String, String> = emptyMap()) {
        if (t != null) {
            ICLog.w(t, msg)
        }
        analyticsService.trackGooglePayError(params)
    }
}

/**
 * Replaces each step of type T in the rows with its update; other rows stay as they are.
 */
private inline fun <reified T : ICCheckoutStep<*, *>> List<ICIdentifiable>.updateStep(update: (T) -> T): List<ICIdentifiable> {
    // reified lets the is T check pick rows by runtime type; order and size of the list are kept.
    return map { row -> if (row is T) update(row) else row }
}
