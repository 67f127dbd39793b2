/*
 * Drives the account payment-methods screen: evaluate turns State into a render model through the
 * generator and wires UI callbacks that copy State and run side effects. Three relays link those
 * callbacks to the background streams in updates. deleteCardRelay feeds server deletes, and
 * payPalClosedRelay feeds PayPal creation. Both of those streams push paymentsUpdatedRelay on
 * success. The list stream waits for logged-in configuration content, then loads payment methods
 * at start and again on every paymentsUpdatedRelay emission, storing each result in State.lce.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.api.payment.ICPayPalActionData
import com.instacart.client.api.payment.ICPaymentMethodV3Api
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.paypal.ICPayPalRepository
import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.client.quicksearch.ICQuickSearchAnalytics
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICAccountPaymentFormula(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val paymentListUseCase: ICPaymentsRepo,
    val server: ICApiServer,
    val generator: ICAccountPaymentRenderModelGenerator,
    val resources: ICResourceLocator,
    val analytics: ICQuickSearchAnalytics,
    val toastManager: ICToastManager,
    val paypalRepository: ICPayPalRepository,
) : Formula<ICAccountPaymentFormula.Input, ICAccountPaymentFormula.State, ICAccountPaymentsRenderModel>() {

    /**
     * The relays are fields so that the streams subscribed in updates keep listening to the same
     * instances across every evaluate call.
     */
    val deleteCardRelay: PublishRelay<ICV3PaymentMethod> = PublishRelay.create()
    val paymentsUpdatedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Only PaymentSelected responses are pushed here, by onPayPalResponse; each one's nonce
     * becomes a createPayPal request.
     */
    val payPalClosedRelay = PublishRelay.create<ICPayPalResponse.PaymentSelected>()

    /**
     * deleting lists methods whose delete request is in flight, and brainTreeToken is filled when
     * PayPal opens; combinedLce is recomputed on every copy because it is derived in the body from
     * these constructor values.
     */
    data class State(
        val lce: UCT<ICGetPaymentMethodsResponse> = Type.Loading.UnitType,
        val deleting: List<ICV3PaymentMethod> = emptyList(),
        val isEditing: Boolean = false,
        val deleteDialogFor: ICV3PaymentMethod? = null,
        val showPayPal: Boolean = false,
        val paymentsUpdating: Boolean = false,
        val brainTreeToken: String? = null
    ) {
        // Shows loading while deletions or a PayPal update are in progress
        val combinedLce: UCT<ICGetPaymentMethodsResponse> = if (deleting.isNotEmpty() || paymentsUpdating) {
            // For example, with one card in deleting and lce already holding content, the
            // generator still receives Loading until that card's request ends.
            Type.Loading.UnitType
        } else {
            lce
        }
    }

    data class Input(
        val onAddPaymentMethod: (ICV3PaymentCategory) -> Unit,
        val onClose: () -> Unit
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAccountPaymentsRenderModel> {
        /**
         * Save leaves edit mode and edit enters it, each tracking an analytics event after the
         * transition; any other item id yields none(), so State is unchanged.
         */
        val onMenuTap = context.eventCallback<Int> { itemId ->
            when (itemId) {
                R.id.ic__account_menuitem_save -> transition(state.copy(isEditing = false)) {
                    (analytics.containerAnalyticsTracker as ICAnalyticsInterface).track("account.account_settings.payment_method.edit_save")
                }
                R.id.ic__account_menu_edit -> transition(state.copy(isEditing = true)) {
                    (analytics.containerAnalyticsTracker as ICAnalyticsInterface).track("account.account_settings.payment_method.view")
                }
                else -> none()
            }
        }

        /**
         * No State change here; the transition only runs input.onClose as its side effect.
         */
        val onUpTap = context.callback {
            transition { input.onClose() }
        }

        /**
         * Only records which method the dialog is about; nothing is deleted until the dialog's
         * confirm reaches deleteCardTap.
         */
        val onDeleteTap = context.eventCallback<ICV3PaymentMethod> { paymentMethod ->
            transition(state.copy(deleteDialogFor = paymentMethod)) {
                (analytics.containerAnalyticsTracker as ICAnalyticsInterface).track("account.account_settings.payment_method.delete")
            }
        }

        val deleteCardTap = context.eventCallback<ICV3PaymentMethod> { paymentMethod ->
            transition(state.copy(deleteDialogFor = null)) {
                // The dialog is closed in State first; the request itself runs in the deletes
                // stream below, which may drop this card if it arrives within the throttle window.
                deleteCardRelay.accept(paymentMethod)
            }
        }

        /**
         * paymentsUpdating becomes true at once, so the list shows loading while PayPal is open;
         * brainTreeToken is null whenever addAction.data is not ICPayPalActionData.
         */
        val onPayPalTap = context.eventCallback<ICV3PaymentCategory> { category ->
            transition(state.copy(showPayPal = true, paymentsUpdating = true, brainTreeToken = (category.addAction.data as? ICPayPalActionData)?.braintreeClientToken))
        }

        /**
         * Every response closes PayPal. Only PaymentSelected keeps paymentsUpdating true, because
         * the create request follows. Cancel and unexpected error clear it, and the error case
         * also shows a toast.
         */
        val onPayPalResponse = context.eventCallback<ICPayPalResponse> { response ->
            when (response) {
                is ICPayPalResponse.PaymentSelected -> transition(state.copy(showPayPal = false, paymentsUpdating = true)) {
                  payPalClosedRelay.accept(response)
                }
                ICPayPalResponse.UserCancelled -> {
                    transition(state.copy(showPayPal = false, paymentsUpdating = false))
                }
                is ICPayPalResponse.UnexpectedError -> transition(state.copy(showPayPal = false, paymentsUpdating = false)) {
                    toastManager.showToast(resources.getString(R.string.ic__account_paypal_add_error))
                }
            }
        }

        // Cancelling the remove dialog only closes it.
        val onDeleteDialogDismissed = context.callback {
            transition(state.copy(deleteDialogFor = null))
        }

        val renderModel = generator.toRenderModel(
            paymentMethods = state.combinedLce,
            isEditing = state.isEditing,
            showPayPal = state.showPayPal,
            brainTreeToken = state.brainTreeToken,
            deleteDialogFor = state.deleteDialogFor,
            // PayPal categories open PayPal here; the others go to the add flow of the input.
            onAddTap = { category -> ContentEventTap(category, onPayPalTap, input).invoke() },
            onMenuTap = onMenuTap,
            onDeleteTap = onDeleteTap,
            onDeleteMethodConfirmed = deleteCardTap,
            onDeleteDialogDismissed = onDeleteDialogDismissed,
            onUpTap = onUpTap,
            onPaypalClosed = onPayPalResponse,
        )

        return Evaluation(
            renderModel,
            context.updates {
                // Stream.onInit emits once when the formula starts, so the view event is tracked
                // once per start rather than per evaluation.
                events(Stream.onInit()) {
                    transition {
                        (analytics.containerAnalyticsTracker as ICAnalyticsInterface).track("account.account_settings.payment_method.view")
                    }
                }

                // flatMap starts a separate createPayPal for each selected payment, and an earlier
                // request is not cancelled by a later one.
                val addPaypal = payPalClosedRelay.flatMap { addedPayment ->
                    paypalRepository.createPayPal(addedPayment.nonce)
                }
                // Content clears paymentsUpdating and pushes paymentsUpdatedRelay so the list
                // stream reloads; an error clears it and toasts; any other lce type throws.
                onEvent(RxStream.fromObservable { addPaypal }) { result ->
                    when (val lce = result.asLceType()) {
                        is Type.Loading.UnitType -> {
                            transition(state.copy(paymentsUpdating = true))
                        }
                        is Type.Content -> {
                            transition(state.copy(paymentsUpdating = false)) { paymentsUpdatedRelay.accept(Unit) }
                        }
                        is Type.Error.ThrowableType -> {
                            transition(state.copy(paymentsUpdating = false)) { toastManager.showToast(resources.getString(R.string.ic__account_paypal_add_error)) }
                        }
                        else -> error("this should not happen: $lce")
                    }
                }

                // throttleFirst keeps the first card and drops others within the next 200 ms: taps
                // at 0 and 150 ms send one request, a tap at 250 ms sends a second.
                // toSingleDefault emits the id on completion, toUCT turns progress into loading,
                // content or error, and each result is paired with its card for the handler.
                val deletes = deleteCardRelay.throttleFirst(200L, TimeUnit.MILLISECONDS)
                    .flatMap { card ->
                        server.createRequestCompletable(
                            ICPaymentMethodV3Api::class,
                            true
                        ) { deletePaymentMethod(card.data.id) }
                            .toSingleDefault(card.data.id)
                            .toUCT()
                            .map { result -> result to card }
                    }

                events(RxStream.fromObservable { deletes }) { (result, paymentMethod) ->
                    when (val lce = result.asLceType()) {
                        is Type.Loading.UnitType -> {
                            // List plus appends even if the card is already present; the minus
                            // below removes only the first equal entry.
                            transition(state.copy(deleting = state.deleting + paymentMethod))
                        }
                        is Type.Content -> {
                            transition(state.copy(deleting = state.deleting - paymentMethod)) { paymentsUpdatedRelay.accept(Unit) }
                        }
                        is Type.Error.ThrowableType -> {
                            // errorMessage receives a formatter that puts the error code into the
                            // string resource; a toast appears only when it returns a non-null
                            // message.
                            val error = lce.value
                            transition(state.copy(deleting = state.deleting - paymentMethod)) {
                                error.errorMessage { code: Int ->
                                    resources.getString(R.string.ic__account_text_payment_error, code)
                                }?.let { msg ->
                                    toastManager.showToast(msg)
                                }
                            }
                        }
                        else -> error("this should not happen: $lce")
                    }
                }

                // The outer switchMap drops the previous list subscription on each new
                // configuration value; Loading and error are forwarded as the list state. On
                // content, startWithItem triggers an immediate load, and the inner switchMap
                // cancels an in-flight load when paymentsUpdatedRelay fires again.
                events(RxStream.fromObservable {
                    loggedInConfigurationFormula.observable()
                        .switchMap { lce ->
                            when (val config = lce.asLceType()) {
                                is Type.Loading.UnitType -> Observable.just<UCT<ICGetPaymentMethodsResponse>>(config)
                                is Type.Error.ThrowableType -> Observable.just<UCT<ICGetPaymentMethodsResponse>>(config)
                                is Type.Content -> paymentsUpdatedRelay
                                    .startWithItem(Unit)
                                    .switchMap { paymentListUseCase.paymentMethodEvents(ICPaymentMethodFilter.None) }
                                else -> error("this should not happen: $config")
                            }
                        }
                }) { request ->
                    transition(state.copy(lce = request))
                }
            }
        )
    }
}
