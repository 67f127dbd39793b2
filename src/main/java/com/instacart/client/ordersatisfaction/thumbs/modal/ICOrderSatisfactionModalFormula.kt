/*
 * Shows a thumbs-rating child formula inside a dialog and hides the dialog once the user navigates
 * on or dismisses it. The child's events come back through callbacks built here. A navigation
 * event hides the dialog and forwards the payload to the parent. Dismissal hides the dialog and
 * then tells the child model. Visibility lives in State, starts true, and nothing here sets it
 * back to true, so a hidden dialog stays hidden.
 */
package com.instacart.client.ordersatisfaction.thumbs.modal

import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel
import com.instacart.design.organisms.Toast
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel

class ICOrderSatisfactionModalFormula(
    val formula: ICOrderSatisfactionThumbsFormula
) : Formula<ICOrderSatisfactionModalFormula.Input, ICOrderSatisfactionModalFormula.State, ICDialogRenderModel<ICOrderSatisfactionThumbsRenderModel>>() {

    data class State(
        val visible: Boolean = true
    )

    data class Input(
        val onThrowConfetti: () -> Unit,
        val onShowToast: (Toast) -> Unit,
        val onNavigateToNextScreen: (ICOrderSatisfactionFlowPayload) -> Unit
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDialogRenderModel<ICOrderSatisfactionThumbsRenderModel>> {
        /**
         * The state goes to hidden first, and the parent's navigation runs as the transition's
         * effect.
         */
        val navigateCallback = context.eventCallback<ICOrderSatisfactionFlowPayload> { payload ->
            transition(State(false)) {
                input.onNavigateToNextScreen(payload)
            }
        }

        /**
         * Close requests from the child only log an error and return no transition, so the dialog
         * stays as it is.
         */
        val closeScreen = context.callback {
            ICLog.e("close screen called in modal context")
            none()
        }

        /**
         * The parent's confetti and toast callbacks are passed straight through. Navigation and
         * closing go through the callbacks defined above.
         */
        val model = context.child(
            formula = formula,
            input = ICOrderSatisfactionThumbsFormula.Input(
                null,
                null,
                "auto",
                input.onThrowConfetti,
                closeScreen,
                input.onShowToast,
                navigateCallback
            )
        )

        /**
         * The dialog is hidden before the child model's own dismissal handler runs.
         */
        val onDismissed = context.callback {
            transition(State(false)) {
                model.onDismissed()
            }
        }

        /**
         * Both conditions must hold. For example, if visible is true but the child has not loaded
         * its data, the result is None, and the dialog appears only on a later evaluation once the
         * data has loaded.
         */
        val renderModel = if (state.visible && model.isDataLoaded) {
            ICDialogRenderModel.Shown(
                model,
                {},
                onDismissed
            )
        } else {
            ICDialogRenderModel.None
        }

        return Evaluation(renderModel)
    }
}
