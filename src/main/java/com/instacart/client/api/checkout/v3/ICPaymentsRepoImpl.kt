/*
 * Turns credit-card save requests into payment-method events and keeps payment-method lists
 * refreshed when a card is added. saveCreditCard pushes parameters into one relay, and the
 * pipeline built in start validates them, creates the card and republishes each result on the
 * event relay. paymentMethodCreatedEvents filters that event relay down to successful creations,
 * and paymentMethodEvents refetches the list on each one. start must be subscribed before
 * saveCreditCard is called, because a PublishRelay drops values while it has no subscribers.
 */
package com.instacart.client.api.checkout.v3

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.account.payments.model.ICCreateCreditCardParams
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.api.payment.ICPaymentMethodV3Api
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.logging.ICLog
import com.instacart.client.payment.ICCreditCardCreator
import com.instacart.client.payment.ICStripeUseCase
import com.instacart.client.payments.ICPaymentsRepo
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.stripe.android.model.Card
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class ICPaymentsRepoImpl(
    private val analyticsService: ICAnalyticsInterface,
    private val apiServer: ICApiServer,
    private val creditCardCreator: ICCreditCardCreator,
    private val stripeUseCase: ICStripeUseCase,
): ICPaymentsRepo, WithLifecycle {
    /**
     * Carries creation results from start, plus any events passed to publishCreateCardEvent by
     * other callers.
     */
    private val createCardRequestEvents: PublishRelay<ICPaymentMethodEvent> = PublishRelay.create()
    /**
     * Carries pending save requests from saveCreditCard to the pipeline in start.
     */
    private val createCardRelay = PublishRelay.create<ICCreateCreditCardParams>()

    override fun createCreditCard(card: Card, address: ICV3Address, productType: ICV3CreditCardProductType?): Observable<UCT<ICV3PaymentMethod>> {
        return creditCardCreator.createCreditCard(card, address, productType)
    }

    fun paymentMethodCreatedEvents(): Observable<Unit> {
        return saveCreditCardEvents()
            .flatMap {
                // Loading or error results have no content, so they emit nothing and do not
                // trigger a refetch.
                val response = (it.result.contentOrNull() as ICV3PaymentMethod?)
                if (response != null) {
                    Observable.just(Unit)
                } else {
                    Observable.empty()
                }
            }
    }

    override fun fetchPaymentMethods(
        paymentMethodFilter: ICPaymentMethodFilter
    ): Single<ICGetPaymentMethodsResponse> {
        return apiServer.createRequest(ICPaymentMethodV3Api::class) {
            getPaymentMethods(paymentMethodFilter.value)
        }
    }

    override fun getPaymentMethodsLegacy(): Single<List<ICV3PaymentMethod>> {
        // Uses the None filter, so the list is not narrowed.
        return fetchPaymentMethods(ICPaymentMethodFilter.None).map { it.paymentMethods }
    }

    override fun paymentMethodEvents(paymentMethodFilter: ICPaymentMethodFilter): Observable<UCT<ICGetPaymentMethodsResponse>> {
        // The leading Unit triggers an immediate fetch, so subscribers get a list before any card
        // is added. Because of switchMap, a newer creation event drops the result of a fetch still
        // in flight.
        return paymentMethodCreatedEvents().startWithItem(Unit)
            .switchMap {
                ICLceUtils.fromSingleFactory {
                    fetchPaymentMethods(paymentMethodFilter)
                }
            }
    }

    override fun publishCreateCardEvent(event: ICPaymentMethodEvent) {
        // Events published here also reach paymentMethodEvents, so a successful one causes a
        // refetch.
        createCardRequestEvents.accept(event)
    }

    override fun saveCreditCard(creditCardParams: ICCreateCreditCardParams) {
        createCardRelay.accept(creditCardParams)
    }

    override fun saveCreditCardEvents(): Observable<ICPaymentMethodEvent> {
        return createCardRequestEvents
    }

    override fun start(): Disposable {
        // flatMap lets several creations run at once, so their events can arrive in any order.
        // Disposing the returned Disposable stops all further processing.
        return createCardRelay
            .flatMap { creditCardParams ->
                val card = creditCardParams.card
                val address = creditCardParams.address
                if (card == null || address == null) {
                    // If both the card and the address are missing, the address message is
                    // reported.
                    val message = if (address == null) {
                        "Attempting to tokenize a credit card with no address."
                    } else {
                        "Attempting to tokenize a credit card with no card information."
                    }
                    ICLog.w(message)
                    val error = IllegalArgumentException((message))
                    // Invalid input becomes an error event instead of an error in the stream, so
                    // the subscription stays alive for later requests.
                    Observable.just(
                        ICPaymentMethodEvent.CreditCardEvent(
                            creditCardParams,
                            Type.Error.ThrowableType(
                                error
                            )
                        )
                    )
                } else {
                    createCreditCard(card, address, creditCardParams.creditCardProductType)
                        .map { paymentMethod ->
                            addCreditCardEvent(
                                creditCardParams,
                                paymentMethod
                            )
                        }
                }
            }.subscribe {
                publishCreateCardEvent(it)
            }
    }

    override fun stripePublishableKeyStream(): Observable<UCT<String>> {
        return stripeUseCase.stripePublishableKeyStream()
    }

    private fun addCreditCardEvent(
        creditCardParams: ICCreateCreditCardParams,
        paymentMethod: UCT<ICV3PaymentMethod>
    ): ICPaymentMethodEvent.CreditCardEvent {
        // This runs for every emission of the creation stream, whatever its state.
        analyticsService.track("Added credit card")
        return ICPaymentMethodEvent.CreditCardEvent(creditCardParams, paymentMethod)
    }
}
