/*
 * Builds the bottom sheet's render model from a logged-in container and reacts to express
 * subscription results. Each evaluation wires the input callbacks into a new action router and
 * runs the container formula as a child. Every container event then becomes an info modal model
 * whose button clicks are tracked and routed. Alongside, subscription events either report an
 * upgrade path or show a generic error toast. The formula holds no state, and all effects go
 * through the input callbacks, the toast manager and analytics.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsInfoModalModuleData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.map

class ICExpressUniversalTrialsBottomSheetFormula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val toastManager: ICToastManager,
    private val actionRouterFactory: ICExpressUniversalTrialsActionRouter,
    private val analytics: ICContainerAnalyticsService,
    private val subscriptionHost: ICExpressUniversalTrialsHost,
    private val resourceLocator: ICResourceLocator
) : StatelessFormula<ICExpressUniversalTrialsBottomSheetFormula.Input, ICExpressUniversalTrialsRenderModel>() {
    /**
     * Callbacks from the host screen: the router, the close path and the upgrade handler all act
     * through these rather than navigating themselves.
     */
    data class Input(
        val containerPath: String,
        val onCloseModal: () -> Unit,
        val onNavigateToExpress: (ICNavigateToExpressData) -> Unit,
        val onNavigateToConfirmation: (ICExpressPlacementModalActionData) -> Unit,
        val onAddPaymentMethodSelected: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
        val onExpressTrialUpgraded: (contentPath: String) -> Unit,
        val onNavigateToUrl: (ICNavigateToUrlData) -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICExpressUniversalTrialsRenderModel> {
        val snapshot = this
        /**
         * Rebuilt on every evaluation, so routed actions reach the callbacks of the current input
         * rather than those of an earlier one.
         */
        val actionRouter = actionRouterFactory.create(
            onCloseModal = snapshot.input.onCloseModal,
            onNavigateToExpress = snapshot.input.onNavigateToExpress,
            onNavigateToConfirmation = snapshot.input.onNavigateToConfirmation,
            onSelectPaymentMethod = snapshot.input.onAddPaymentMethodSelected,
            onNavigateToUrl = snapshot.input.onNavigateToUrl
        )

        /**
         * The module sequence is lazy, so onEach tracks a view only for the first matching type in
         * list order. With both a welcome and an upsell module present, only the welcome module is
         * tracked and shown.
         */
        val container = snapshot.context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                snapshot.input.containerPath
            )
        ).containerEvent
            .map { computedContainer ->
                val modal = BOTTOM_SHEET_MODAL_TYPES
                    .asSequence()
                    .mapNotNull { typeDef -> computedContainer.findModuleOfType(typeDef) }
                    .onEach { analytics.trackViewModule(it) }
                    .firstOrNull()
                // With no matching module the sheet still renders from the empty modal data, and
                // clicks are routed but not tracked.
                val modalData = modal?.data ?: ICExpressUniversalTrialsInfoModalModuleData.EMPTY
                // Terms and conditions are looked up separately from the modal and fall back to
                // their empty value when absent.
                val tncModuleData = computedContainer.findModuleOfType(ICModules.TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS)?.data
                    ?: ICExpressPartnershipTermsAndConditions.EMPTY
                ICExpressUniversalTrialsInfoModalRenderModel(
                    data = modalData,
                    termsAndConditionsData = tncModuleData,
                    onButtonClick = { action ->
                        modal?.let { analytics.trackClickAction(it, action) }
                        actionRouter.route(action)
                    }
                )
            }

        /**
         * onError shows the message first and then closes the sheet through the same callback that
         * onModalClosed uses.
         */
        return Evaluation(
            ICExpressUniversalTrialsRenderModel(
                contentEvent = container,
                onModalClosed = snapshot.input.onCloseModal,
                onError = { message ->
                    toastManager.showToast(message)
                    snapshot.input.onCloseModal()
                }
            ),
            snapshot.context.updates {
                // Loading emissions are ignored. Content calls onExpressTrialUpgraded only when
                // the action data is a placement modal action with a non-null path. Any type other
                // than the three handled ones throws IllegalStateException.
                onEvent(RxStream.fromObservable { subscriptionHost.expressSubscriptionEvents() }) { response ->
                    when (val type = response.asLceType()) {
                        is Type.Loading.UnitType -> none()
                        is Type.Content -> transition {
                            (type.value.meta.action?.data as? ICExpressPlacementModalActionData)
                                ?.path
                                ?.let { path -> input.onExpressTrialUpgraded(path) }
                        }
                        is Type.Error.ThrowableType -> {
                            // Unlike onError, this branch leaves the sheet open and only shows the
                            // generic error string.
                            transition {
                                toastManager.showToast(resourceLocator.getString(R.string.il__text_generic_error))
                            }
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }

    companion object {
        /**
         * The order matters: the first of these types that the container holds is shown, so info
         * wins over welcome, upsell and checkout.
         */
        private val BOTTOM_SHEET_MODAL_TYPES = listOf(
            ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_INFO_MODAL,
            ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_WELCOME_MODAL,
            ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_UPSELL_MODAL,
            ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_CHECKOUT_MODAL
        )
    }
}
