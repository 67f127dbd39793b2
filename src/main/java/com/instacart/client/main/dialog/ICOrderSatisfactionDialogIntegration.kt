/*
 * Supplies the main screen's dialog render model for the order satisfaction modal by running the
 * modal formula as an observable stream. It starts at None, then forwards each model the modal
 * emits, with confetti and toasts sent to the main effect relay and next-screen requests sent to
 * the order satisfaction router.
 */
package com.instacart.client.main.dialog

import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionRouter
import com.instacart.client.ordersatisfaction.thumbs.modal.ICOrderSatisfactionModalFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.ObservableFormula
import com.instacart.formula.rxjava3.toObservable

import io.reactivex.rxjava3.core.Observable

class ICOrderSatisfactionDialogIntegration(
    private val modalFormula: ICOrderSatisfactionModalFormula,
    private val effectRelay: ICMainEffectRelay,
    private val orSatRouter: ICOrderSatisfactionRouter
) : ObservableFormula<Unit, ICDialogRenderModel<*>>() {

    /**
     * Emitted before the modal formula produces anything, so at first no dialog shows.
     */
    override fun initialValue(input: Unit): ICDialogRenderModel<*> {
        return ICDialogRenderModel.None
    }

    /**
     * The trailing map only widens each emitted model to ICDialogRenderModel<*> to match the
     * declared output type.
     */
    override fun observable(input: Unit): Observable<ICDialogRenderModel<*>> {
        // The modal is not a screen of the flow, so there is no current screen to close; routing
        // depends only on the payload the modal supplies.
        return modalFormula.toObservable(ICOrderSatisfactionModalFormula.Input(
            effectRelay::throwConfetti,
            effectRelay::showToast,
            { flowPayload ->
                orSatRouter.routeToNextScreen(
                    currentScreenKey = null,
                    payload = flowPayload
                )
            }
        )).map<ICDialogRenderModel<*>> { it }
    }
}
