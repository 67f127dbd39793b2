/*
 * Builds the confirmation screen for a non-member account as a Formula. `evaluate` turns the input
 * module's form data and the current `State` into list rows, a toolbar title, a CTA and a back
 * handler. Two streams update `State`. The payment-method stream combines the fetched Express
 * payment methods with the selected-card id, and sets the shown method and an ENABLED or DISABLED
 * CTA. The subscription-request stream switches the CTA to LOADING while a request runs. Button
 * and CTA clicks change no state; they only call the input delegate or the action router.
 */
package com.instacart.client.express.account.nonmember.confirmation

import android.util.TypedValue
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.toPlainText
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.actions.ICExpressActionRouterFactory
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.starmarket.R
import com.instacart.client.ui.text.delegate.ICFormattedTextDelegate
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

/**
 * Collaborators are injected: strings, the selected-card store, payment fetching, the subscription
 * request stream and the router factory used by the CTA.
 */
class ICExpressNonMemberAccountConfirmationFormFormula(
    private val resourceLocator: ICResourceLocator,
    private val selectedPaymentMethodStore: ICExpressSelectedPaymentMethodStore,
    private val paymentMethodsUseCase: ICPaymentsRepo,
    private val createSubscriptionUseCase: ICCreateSubscriptionUseCase,
    private val actionRouterFactory: ICExpressActionRouterFactory
) : Formula<ICExpressNonMemberAccountConfirmationFormFormula.Input, ICExpressNonMemberAccountConfirmationFormFormula.State, ICExpressNonMemberAccountConfirmationFormRenderModel>() {
    /**
     * `delegate` receives every navigation call (select, add, close, routing). `module.id` is
     * embedded in each row id, so rows from different modules keep distinct ids.
     */
    data class Input(
        val delegate: ICExpressActionDelegate,
        val module: ICComputedModule<ICNonMemberAccountConfirmationFormData>
    )

    /**
     * The initial state shows no payment row or button and a disabled CTA until the payment-method
     * stream emits.
     */
    data class State(
        val selectedPaymentMethod: UCT<ICV3PaymentMethod> = Type.Loading.UnitType,
        val ctaState: CtaButtonState = CtaButtonState.DISABLED,
        val container: ICComputedContainer<ICLoggedInAppConfiguration>? = null
    )

    /**
     * The chosen value is passed unchanged as the CTA's `buttonState`.
     */
    enum class CtaButtonState {
        ENABLED,
        DISABLED,
        LOADING
    }

    /**
     * Shared by the charge-text and disclaimer rows, setting both to 13sp when bound.
     */
    private val secondaryTextDecorator = { _: ICFormattedTextDelegate.RenderModel, holder: ICFormattedTextDelegate.Holder ->
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    /**
     * Initial state does not depend on the input; everything is filled in by the streams.
     */
    override fun initialState(input: Input) = State()

    /**
     * Rows are built with `listOfNotNull`, so null entries are dropped. Spacers, the header and
     * the title always appear, while the payment row and its button appear or not depending on
     * `selectedPaymentMethod`.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExpressNonMemberAccountConfirmationFormRenderModel> {
        val module = input.module
        val formData = module.data

        return Evaluation(
            renderModel = ICExpressNonMemberAccountConfirmationFormRenderModel(
                rows = listOfNotNull<Any>(
                    ICSpaceAdapterDelegate.RenderModel(id = "header top margin ${module.id}", height = Dimension.Dp(40)),
                    ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate.RenderModel(
                        id = "header ${module.id}",
                        priceText = formData.planDetails.price,
                        subtitle = formData.planDetails.title
                    ),
                    ICSpaceAdapterDelegate.RenderModel(id = "payment method title top margin ${module.id}", height = Dimension.Dp(25)),
                    ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate.RenderModel(
                        id = "payment method title ${module.id}"
                    ),
                    ICSpaceAdapterDelegate.RenderModel(id = "selected payment method top margin ${module.id}", height = Dimension.Dp(14)),
                    state.selectedPaymentMethod.contentOrNull()?.let {
                        // Only built when the state holds content; loading or error leaves this
                        // row out.
                        ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.RenderModel(
                            id = "selected payment method ${module.id}",
                            text = it.getFirstLine()
                        )
                    },
                    when {
                        // While loading, both the payment row and this button are omitted. An
                        // error still shows the button, in its "add" form.
                        state.selectedPaymentMethod.isLoading() -> null
                        else -> {
                            // Error counts as not selected here. So a failed lookup, including the
                            // "no eligible payment method" case, offers adding a card.
                            val paymentMethodSelected = state.selectedPaymentMethod.isContent()
                            ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate.RenderModel(
                                id = "add payment method button ${module.id}",
                                text = when (paymentMethodSelected) {
                                    // Shown when a card is already selected, i.e. content.
                                    true -> resourceLocator.getString(R.string.ic__express_non_member_account_confirmation_change_payment_method)
                                    false -> resourceLocator.getString(R.string.ic__express_add_payment_method)
                                },
                                onClick = context.callback {
                                    transition {
                                        // A selected card can be changed; otherwise a new one is added.
                                        if (paymentMethodSelected) {
                                            // Same empty `ICSelectPaymentData` and `false` flag in
                                            // both branches; only the delegate method differs.
                                            input.delegate.selectPaymentMethod(ICSelectPaymentData(), null, false)
                                        } else {
                                            input.delegate.addPaymentMethod(ICSelectPaymentData(), false)
                                        }
                                    }
                                }
                            )
                        }
                    },
                    ICSpaceAdapterDelegate.RenderModel(id = "charge text top margin ${module.id}", height = Dimension.Dp(50)),
                    ICFormattedTextDelegate.RenderModel(
                        text = formData.chargeText,
                        bindViewDecorator = secondaryTextDecorator
                    ),
                    ICSpaceAdapterDelegate.RenderModel(id = "charge text bottom margin ${module.id}", height = Dimension.Dp(10)),
                    ICFormattedTextDelegate.RenderModel(
                        text = formData.formattedDisclaimer,
                        bindViewDecorator = secondaryTextDecorator
                    ),
                    ICSpaceAdapterDelegate.RenderModel(id = "disclaimer bottom margin ${module.id}", height = Dimension.Dp(50))
                ),
                toolbarTitle = formData.header.toPlainText().toString(),
                cta = ICExpressNonMemberAccountConfirmationFormRenderModel.Cta(
                    text = formData.cta.text,
                    buttonState = state.ctaState,
                    onClick = context.callback {
                        // The router is built on each click from the current module and delegate.
                        // The CTA state is not changed here; LOADING comes from the subscription
                        // stream.
                        transition {
                            actionRouterFactory.buildRouter(module, input.delegate).route(formData.cta.action)
                        }
                    }
                ),
                backCallback = object : BackCallback {
                    // Back presses are always reported as handled after the delegate is asked to
                    // close the flow.
                    override fun onBackPressed(): Boolean {
                        input.delegate.closeFlow()
                        return true
                    }
                }
            ),
            updates = context.updates {
                // the CTA is only enabled once a payment method could be selected
                events(RxStream.fromObservable { selectedPaymentMethodStream() }) { paymentMethod ->
                    transition(
                        state.copy(
                            selectedPaymentMethod = paymentMethod,
                            ctaState = paymentMethod.mapContent { CtaButtonState.ENABLED }.contentOrNull() ?: CtaButtonState.DISABLED
                        )
                    )
                }
                // Emissions are moved to the main thread before they reach the Formula's
                // transition handler.
                events(RxStream.fromObservable { createSubscriptionUseCase.subscriptionRequestStream().observeOn(AndroidSchedulers.mainThread()) }) {
                    // A content emission leaves the state untouched, so the CTA keeps its previous
                    // value, e.g. LOADING.
                    if (it.isContent()) none()
                    else {
                        // Loading shows a spinner state. Any other non-content value, such as an
                        // error, re-enables the CTA so it can be pressed again.
                        transition(
                            state.copy(
                                ctaState = when {
                                    it.isLoading() -> CtaButtonState.LOADING
                                    else -> CtaButtonState.ENABLED
                                }
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Emits loading, error or the payment method to display. `combineLatest` produces nothing
     * until both the fetched list and the store's selected id have emitted once. After that it
     * re-evaluates whenever either changes.
     */
    private fun selectedPaymentMethodStream(): Observable<UCT<ICV3PaymentMethod>> {
        // Repeated identical ids are dropped, so the selection is not recomputed for the same id.
        val selectedCreditCardIdEvents = selectedPaymentMethodStore.selectedCreditCardIdEvents()
            .distinctUntilChanged()
        // The fetch is created through `factory`, so `ICLceUtils.retryableStream` can re-create
        // it.
        val paymentMethodsStream = ICLceUtils.retryableStream(factory = {
            paymentMethodsUseCase.fetchPaymentMethods(ICPaymentMethodFilter.Express)
        })
        // Example with cards [A(id 1, expired), B(id 2, valid)]: selected id 1 gives A, selected
        // id 9 gives B. With only A and id 9, the result is the error below.
        return Observables.combineLatest(paymentMethodsStream, selectedCreditCardIdEvents) { creditCardsState, selectedCreditCardId ->
            // on success:
            // 1. FIRST try to find the selected payment method in the available credit cards, regardless of whether it is expired or not
            // 2. THEN try to find the first available credit card that is not expired
            //
            // Ultimately we should either find the selected credit card or some other card.
            when (val type = creditCardsState.asLceType()) {
              is Type.Loading.UnitType -> type
              is Type.Error -> UCT.error(type.value)
              is Type.Content -> {
                val response = type.value
                // Matching is by `data.id` alone; an expired card is still returned if it is the
                // selected one.
                val selectedPaymentMethod = response.paymentMethods.find { it.data.id == selectedCreditCardId }
                // The first non-expired card in list order is only a fallback, used when the
                // selected id is not found.
                val firstValidPaymentMethod = response.paymentMethods.firstOrNull { !it.data.isExpired }
                val paymentMethod = selectedPaymentMethod ?: firstValidPaymentMethod
                // without any card the state becomes an error
                if (paymentMethod != null) {
                    // The result becomes content, which enables the CTA and shows the "change"
                    // button.
                    UCT.content(paymentMethod)
                } else {
                    // Error state, which keeps the CTA disabled and shows the "add" button.
                    UCT.error(Exception("No eligible payment method found."))
                }
              }
              else -> throw IllegalStateException("this should not happen: $type")
            }
        }
    }
}
