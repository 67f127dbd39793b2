/*
 * Builds the notification tray model from two child formulas, the local tray and the toast tray,
 * evaluated on each pass. The local child gets the local action callback, and the toast child gets
 * the action router. The two results are merged one field at a time, with the local value
 * preferred.
 */
package com.instacart.client.browse.notification

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.toast.ICToastTrayFormula
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICNotificationTrayFormula(
    private val toastTrayFormula: ICToastTrayFormula,
    private val localNotificationFormula: ICLocalNotificationTrayFormula
) : StatelessFormula<ICNotificationTrayFormula.Input, ICNotificationTrayRenderModel>() {

    data class Input(
        val actionRouter: ICActionRouter,
        val onLocalAction: (ICLocalNotificationAction) -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICNotificationTrayRenderModel> {
        val snapshot = this
        val localModel = snapshot.context.child(
            localNotificationFormula, ICLocalNotificationTrayFormula.Input(onAction = snapshot.input.onLocalAction)
        )

        val displayedModel = snapshot.context.child(
            toastTrayFormula,
            ICToastTrayFormula.Input(actionRouter = snapshot.input.actionRouter)
        )

        return Evaluation(
            ICNotificationTrayRenderModel(
                notification = localModel.notification ?: displayedModel.notification,
                transientNotification = localModel.transientNotification ?: displayedModel.transientNotification
            )
        )
    }
}
