/*
 * Chooses the one dialog the main screen shows. It draws on several child dialog formulas, a modal
 * pushed by the router, an alert for configuration errors and the cart drawer's dialog. Each
 * evaluation builds one render model per source and joins them with `or` in a fixed order. State
 * keeps the router's pending modal and the error flag. Streams subscribed in updates set both
 * values, and user callbacks clear them. Actions the user picks go out through the routing
 * callback that the caller supplies in Input.
 */
package com.instacart.client

import arrow.core.None
import arrow.core.Some
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.cart.drawer.ICCartDrawerRenderModel
import com.instacart.client.charity.ICCharityUseCase
import com.instacart.client.containers.ui.ICRenderModalFactory
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInStore
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.ICRateAppDialogFormula
import com.instacart.client.main.dialog.ICBackendPopupIntegration
import com.instacart.client.main.dialog.ICMainAlertDialogFormula
import com.instacart.client.main.dialog.ICOrderSatisfactionDialogIntegration
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

class ICMainDialogFormula(
    private val mainRouter: ICMainRouter,
    private val backendPopupFormula: ICBackendPopupIntegration,
    private val rateAppDialogFormula: ICRateAppDialogFormula,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val alertDialogFormula: ICMainAlertDialogFormula,
    private val orderSatisfactionModalUseCase: ICOrderSatisfactionDialogIntegration,
    private val renderModalFactory: ICRenderModalFactory,
    private val loggedInStore: ICLoggedInStore,
    private val charityUseCase: ICCharityUseCase,
    activityStoreContext: ActivityStoreContext<ICMainActivity>
) : Formula<ICMainDialogFormula.Input, ICMainDialogFormula.State, ICDialogRenderModel<*>>() {

    /**
     * When cart is null, the cart contributes no dialog. routeIfNotNull receives actions chosen in
     * the router modal and URL navigations from the charity dialog.
     */
    data class Input(
        val cart: ICCartDrawerRenderModel?,
        val routeIfNotNull: (action: ICAction) -> Unit
    )

    /**
     * mainRouterModal is null when no router modal is pending. showAlertError is set only from the
     * logged-in configuration stream.
     */
    data class State(
        val mainRouterModal: ICModalConfiguration? = null,
        val showAlertError: Boolean = false
    )

    /**
     * Both are held as fields so that every evaluation uses the same stream and the same child
     * formula instance.
     */
    private val userBundleStateStream = RxStream.fromObservable { loggedInStore.state() }
    private val charityDialogFormula = charityUseCase.dialogFormula(activityStoreContext)

    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDialogRenderModel<*>> {
        val ratedAppModel: ICDialogRenderModel<*> = context.child(rateAppDialogFormula)
        val modalModel = state.mainRouterModal?.let { modal ->
            val eventListener = context.eventCallback<ICAction> {
                transition(this@evaluate.state.copy(mainRouterModal = null)) {
                    this@evaluate.input.routeIfNotNull(it)
                }
            }
            renderModalFactory.create(
                data = modal,
                onActionAdded = eventListener,
                onActionClick = eventListener
            )
        } ?: ICDialogRenderModel.None
        val alertErrorModel = if (state.showAlertError) {
            dialogFactory.error(
                onDismiss = context.eventCallback<Boolean> { transition(this@evaluate.state.copy(showAlertError = false)) }
            )
        } else {
            ICDialogRenderModel.None
        }
        val alertModel = context.child(alertDialogFormula)
        val backendPopupModel: ICDialogRenderModel<*> = context.child(backendPopupFormula)
        val orderSatisfactionDialogModel = context.child(orderSatisfactionModalUseCase)

        val charityDialog = context.child(charityDialogFormula, ICCharityUseCase.DialogFormulaInput(
            onNavigateToUrl = { url: String ->
                this@evaluate.input.routeIfNotNull(ICAction.create("navigate_to_url", ICNavigateToUrlData(url)))
            }
        ))

        val cartModel = input.cart?.dialogRenderModel ?: ICDialogRenderModel.None
        // The order of the `or` chain fixes how these sources combine, with the error alert first
        // and the charity dialog last.
        val renderModel = alertErrorModel
            .or(alertModel)
            .or(cartModel)
            .or(backendPopupModel)
            .or(ratedAppModel)
            .or(modalModel)
            .or(orderSatisfactionDialogModel)
            .or(charityDialog)

        return Evaluation(
            renderModel = renderModel,
            updates = context.updates {
                // The relay emits an Option. None clears the modal, and Some replaces it, so a
                // newer modal overwrites one the user has not acted on.
                onEvent(RxStream.fromObservable { mainRouter.modalRelay }) { option ->
                    when (option) {
                        is None -> transition(state.copy(mainRouterModal = null))
                        is Some -> transition(state.copy(mainRouterModal = option.value))
                    }
                }
                onEvent(userBundleStateStream) { loggedInState ->
                    when (val type = loggedInState.configurationEvent.asLceType()) {
                        is Type.Loading.UnitType -> none()
                        is Type.Content -> none()
                        is Type.Error.ThrowableType -> {
                            // Only a non-retryable error raises the alert. A retryable error sets
                            // the flag to false, which hides an alert that is already showing.
                            // Loading and content leave state as it is, and any other type throws.
                            transition(state.copy(showAlertError = type.value !is ICRetryableException))
                        }
                        else -> error("this should not happen: $type")
                    }
                }
            }
        )
    }
}
