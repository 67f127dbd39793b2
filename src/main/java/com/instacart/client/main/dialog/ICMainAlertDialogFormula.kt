/*
 * Shows an error-style alert whenever the main effect relay publishes a dialog. The state holds at
 * most one pending dialog. Each alert from the relay's stream replaces it, and pressing the
 * alert's button clears it. An empty state renders None, so the alert disappears on the next
 * evaluation after dismissal.
 */
package com.instacart.client.main.dialog

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.retailer.ICDialog
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream

class ICMainAlertDialogFormula(
    private val effectRelay: ICMainEffectRelay,
    private val dialogFactory: ICDialogRenderModelFactory,
) : Formula<Unit, Option<ICDialog>, ICDialogRenderModel<Alert>>() {
    /**
     * An empty state means nothing is shown until the relay emits.
     */
    override fun initialState(input: Unit): Option<ICDialog> = Option.empty()

    override fun Snapshot<Unit, Option<ICDialog>>.evaluate(): Evaluation<ICDialogRenderModel<Alert>> {
        val snapshot = this
        // A present dialog maps its title, message and button text to plain text values. The
        // button callback ignores its Boolean and resets the state to empty. With no dialog, the
        // model is None.
        val renderModel = snapshot.state.orNull()?.let { dialog ->
            dialogFactory.error(
                Text.value(dialog.title),
                Text.value(dialog.message),
                Text.value(dialog.buttonText),
                snapshot.context.eventCallback { _: Boolean -> transition(Option.empty()) },
            )
        } ?: ICDialogRenderModel.None

        return Evaluation(
            renderModel,
            snapshot.context.updates {
                // A second alert that arrives while one is shown overwrites it rather than
                // queueing. Only the newest dialog is kept.
                onEvent(RxStream.fromObservable { effectRelay.alertRelay }) { alert: ICDialog ->
                    transition(alert.toOption())
                }
            }
        )
    }
}
