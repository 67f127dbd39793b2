/*
 * Drives the screen that confirms a universal-trials subscription by merging a loaded container, a
 * resolved payment method and subscription-host events into one render model. Each evaluation runs
 * the container child formula and takes data from the first supported module found. It then builds
 * a screen model whose confirm callback routes the module's CTA action with the chosen card id.
 * Three streams update state: resolved payment methods set the selection and CTA state, host
 * card-id events move the CTA between loading and enabled, and subscription results either
 * navigate onward, go back or show an error toast.
 */
package com.instacart.client.express.universaltrials.confirmsubscription

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.instacart.client.api.express.actions.withAddedParams
import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsConfirmSubscriptionRenderModel
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class ICExpressUniversalTrialsConfirmSubscriptionFormula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val subscriptionHost: ICExpressUniversalTrialsHost,
    private val selectedPaymentMethodStore: ICExpressSelectedPaymentMethodStore,
    private val paymentMethodsUseCase: ICPaymentsRepo,
    private val toastManager: ICToastManager,
    private val resourceLocator: ICResourceLocator,
    private val analytics: ICContainerAnalyticsService
) : Formula<ICExpressUniversalTrialsConfirmSubscriptionFormula.Input, ICExpressUniversalTrialsConfirmSubscriptionFormula.State, ICExpressUniversalTrialsConfirmSubscriptionRenderModel>() {

    /**
     * Starts as loading with a DISABLED button, so confirming is impossible until the
     * payment-method stream first emits.
     */
    data class State(
        val selectedPaymentMethod: UCT<ICV3PaymentMethod> = UCT.loading(),
        val createSubscriptionLoadingState: ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState = ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.DISABLED
    )

    /**
     * Navigation is left to the caller: onExpressTrialUpgraded receives the placement modal path
     * from a successful subscription response, and containerPath selects which container the child
     * formula loads.
     */
    data class Input(
        val containerPath: String,
        val onBackPressed: () -> Unit,
        val onAddPaymentMethodSelected: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
        val onExpressTrialUpgraded: (String) -> Unit
    )

    /**
     * Input is not used here; all state comes from the streams registered in evaluate.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExpressUniversalTrialsConfirmSubscriptionRenderModel> {
        /**
         * containerEvent is an LCE value that is mapped below into the screen's own LCE model.
         */
        val containerEvent = context.child(containerFormula, ICLoggedInContainerFormula.Input(containerPath = input.containerPath)).containerEvent

        /**
         * A new router is created on every evaluation, and payment-selection actions it routes go
         * straight to the caller's onAddPaymentMethodSelected.
         */
        val actionRouter = ICExpressUniversalTrialsConfirmSubscriptionActionRouter(subscriptionHost).create(
            onSelectPaymentMethod = { modal ->
                input.onAddPaymentMethodSelected(modal)
            }
        )

        /**
         * Loading and error pass through unchanged; content is turned into a screen model, and any
         * other LCE type throws.
         */
        val lceModel: UCT<ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel> = when (val type = containerEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content<*> -> {
                val computedContainer = type.value as ICComputedContainer<*>
                // The sequence is lazy, so module types are tried in SUPPORTED_MODULE_TYPES order
                // and the search stops at the first module with non-null data. Each module found
                // along the way is reported to analytics, on every evaluation that reaches it.
                // Example: with no non-member form but a confirm-subscription module present,
                // there are two lookups and one tracked view.
                val moduleData = SUPPORTED_MODULE_TYPES.asSequence()
                    .map { moduleType ->
                        computedContainer.findModuleOfType(moduleType)
                            ?.also(analytics::trackViewModule)
                            ?.data
                    }
                    .filterNotNull()
                    .firstOrNull() ?: ICNonMemberAccountConfirmationFormData.EMPTY

                // EMPTY stands for no supported module, so such a container renders as an error
                // rather than a blank form.
                if (moduleData != ICNonMemberAccountConfirmationFormData.EMPTY) {
                    Type.Content(
                        ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel(
                            moduleData,
                            { input.onBackPressed() },
                            { input.onAddPaymentMethodSelected(it) },
                            {
                                // Reads the state captured in this evaluation; while the payment
                                // method is loading or in error, tapping confirm does nothing.
                                state.selectedPaymentMethod.contentOrNull()?.let { paymentMethod ->
                                    routeUpgradeExpressTrialConfirmSubscription(
                                        action = moduleData.cta.action,
                                        actionRouter = actionRouter,
                                        paymentMethod = paymentMethod
                                    )
                                }
                            },
                            state.selectedPaymentMethod,
                            state.createSubscriptionLoadingState
                        )
                    )
                } else {
                    UCT.error(IllegalStateException("Cannot render empty model"))
                }
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        return Evaluation(
            ICExpressUniversalTrialsConfirmSubscriptionRenderModel(lceModel),
            context.updates {
                // Maps the resolved method to the CTA: loading gives LOADING, content gives
                // ENABLED and error gives DISABLED. For example, when no method is usable the
                // button stays disabled.
                onEvent(RxStream.fromObservable { selectedPaymentMethodStream() }) { paymentMethod ->
                    val ctaButtonState = when (val type = paymentMethod.asLceType()) {
                        is Type.Loading.UnitType -> ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING
                        is Type.Content<*> -> ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED
                        is Type.Error.ThrowableType -> ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.DISABLED
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                    transition(
                        state.copy(
                            selectedPaymentMethod = paymentMethod,
                            createSubscriptionLoadingState = ctaButtonState
                        )
                    )
                }

                val loadingCreateSubscriptionStream = RxStream.fromObservable {
                    // Events are moved to the main thread before they reach the transition below.
                    subscriptionHost.selectedCreditCardIdEvents().observeOn(AndroidSchedulers.mainThread())
                }
                // Content leaves state untouched, loading shows a LOADING button, and any other
                // value, including an error, re-enables it so the user can try again.
                onEvent(loadingCreateSubscriptionStream) { createSubscriptionResponse ->
                    if (createSubscriptionResponse.isContent()) {
                        none()
                    } else {
                        val loadingState = when {
                            createSubscriptionResponse.isLoading() -> ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING
                            else -> ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED
                        }

                        transition(state.copy(
                            createSubscriptionLoadingState = loadingState
                        ))
                    }
                }

                // Loading is ignored. Content and error run callbacks or a toast inside transition
                // blocks as side effects, leaving state unchanged.
                onEvent(RxStream.fromObservable { subscriptionHost.expressSubscriptionEvents() }) { subscriptionResponse ->
                    when (val type = subscriptionResponse.asLceType()) {
                        is Type.Loading.UnitType -> none()
                        is Type.Content<*> -> {
                            val content = type.value as ICBaseExpressResponse<*>
                            transition {
                                // Safe cast: the path is null when the response has no action or
                                // the action carries other data, and then the screen goes back
                                // instead.
                                val action = content.meta.action?.data as? ICExpressPlacementModalActionData
                                val path = action?.path
                                if (path != null) {
                                    input.onExpressTrialUpgraded(path)
                                } else {
                                    input.onBackPressed()
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> transition {
                            // Failures show only a generic toast; the CTA state is changed only by
                            // the card-id stream above.
                            toastManager.showToast(resourceLocator.getString(R.string.il__text_generic_error))
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }

    /**
     * Emits nothing until selectedCreditCardIdEvents has emitted at least once, because
     * combineLatest waits for both sources; after that, any new payment-methods value or new
     * distinct id re-runs the selection.
     */
    private fun selectedPaymentMethodStream(): Observable<UCT<ICV3PaymentMethod>> {
        val selectedCreditCardId = selectedPaymentMethodStore.selectedCreditCardIdEvents().distinctUntilChanged()
        val paymentMethodsFactory = { paymentMethodsUseCase.fetchPaymentMethods(ICPaymentMethodFilter.Express) }

        // Wraps the payment methods request in loading, content and error states.
        val refreshRelay = PublishRelay.create<Unit>().toSerialized()
        // startWithItem triggers one fetch on subscription; switchMap drops a fetch still in
        // flight if another trigger arrives.
        val paymentMethods: Observable<UCT<ICGetPaymentMethodsResponse>> = refreshRelay
            .startWithItem(Unit)
            .switchMap {
                // Errors are turned into an error value so the combined stream keeps running, and
                // loading is emitted before each request.
                paymentMethodsFactory().toObservable()
                    .map<UCT<ICGetPaymentMethodsResponse>> { response -> Type.Content(response) }
                    .onErrorReturn { error -> UCT.error(error) }
                    .startWithItem(UCT.loading())
            }

        return Observables.combineLatest(paymentMethods, selectedCreditCardId) { methods, selectedId ->
            val selectedPaymentMethod: UCT<ICV3PaymentMethod> = when (val type = methods.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content<*> -> {
                    val response = type.value as ICGetPaymentMethodsResponse
                    // Precedence: an exact id match wins even if it is expired, then the first
                    // non-expired method, otherwise an error. Example: with methods [A expired,
                    // B], selectedId A gives A, selectedId C gives B, and if all are expired with
                    // no match the result is an error.
                    val selected = response.paymentMethods.firstOrNull { it.data.id == selectedId }
                    val eligible = response.paymentMethods.firstOrNull { !it.data.isExpired }

                    if (selected != null) {
                        Type.Content(selected)
                    } else if (eligible != null) {
                        Type.Content(eligible)
                    } else {
                        UCT.error(Exception("No eligible payment method found."))
                    }
                }
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
            selectedPaymentMethod
        }
    }

    /**
     * Routes only start-subscription actions, adding the chosen card as credit_card_id; any other
     * action type is silently ignored.
     */
    private fun routeUpgradeExpressTrialConfirmSubscription(
        action: ICAction,
        actionRouter: ICActionRouter,
        paymentMethod: ICV3PaymentMethod
    ) {
        if (action.data is ICStartExpressSubscriptionData) {
            actionRouter.route(action.withAddedParams("credit_card_id", paymentMethod.data.id))
        }
    }

    companion object {
        /**
         * Order matters: the non-member confirmation form is checked before the universal-trials
         * confirm module.
         */
        private val SUPPORTED_MODULE_TYPES = listOf(
            ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM,
            ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION
        )
    }
}
