/*
 * Shows the rate-app alert once, after the main router's prompt relay first emits. The state holds
 * only a visibility flag. The relay emission sets it to true. Evaluation then renders the
 * factory's dialog, and the dismiss callback it is given sets the flag back to false.
 */
package com.instacart.client.main

import android.content.Context
import com.instacart.client.rateapp.ICRateAppDialogFactory
import com.instacart.design.alert.Alert
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream

class ICRateAppDialogFormula(
    val appContext: Context,
    val mainRouter: ICMainRouter,
    val dialogFactory: ICRateAppDialogFactory
) : Formula<Unit, ICRateAppDialogFormula.State, ICDialogRenderModel<Alert>>() {

    /**
     * Starts hidden, and only the relay stream or the dialog callback changes it.
     */
    data class State(val isVisible: Boolean = false)

    override fun initialState(input: Unit): State {
        return State()
    }

    override fun Snapshot<Unit, State>.evaluate(): Evaluation<ICDialogRenderModel<Alert>> {
        val snapshot = this
        return Evaluation(
            if (snapshot.state.isVisible) {
                // Because the callback clears isVisible, the next evaluation renders None in place
                // of the dialog.
                dialogFactory.create(
                    appContext,
                    snapshot.context.callback { transition(state.copy(isVisible = false)) }
                )
            } else {
                ICDialogRenderModel.None
            },
            snapshot.context.updates {
                // Only the first prompt request shows the dialog.
                val stream = RxStream.fromObservable { mainRouter.appRatingPromptRelay.take(1L) }
                events(stream) { transition(state.copy(isVisible = true)) }
            }
        )
    }
}
