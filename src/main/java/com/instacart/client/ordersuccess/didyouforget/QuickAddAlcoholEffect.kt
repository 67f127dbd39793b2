/*
 * Asks for confirmation before quick-adding an alcohol item. It builds a confirm dialog from the
 * alcoholDialog texts and posts it through the order success relay. On dismissal it hides the
 * dialog and, only if the user agreed, pushes the item and quantity to pickerRelay.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.design.atoms.Text
import com.instacart.formula.Effects
import com.instacart.formula.dialog.ICDialogRenderModel

internal class QuickAddAlcoholEffect(
    private val formula: ICDidYouForgetFormula,
    private val alcoholDialog: ICOpenDialogConfirmData,
    private val item: ICV3Item,
    private val quantity: ICItemQuantity
) : Effects {

    override fun execute() {
        val relay = formula.relay

        formula.dialogFactory.confirm(
            title = Text.value(alcoholDialog.header),
            message = Text.value(alcoholDialog.subHeader),
            secondaryButtonText = Text.value(alcoholDialog.affirmButtonText),
            primaryButtonText = Text.value(alcoholDialog.rejectButtonText),
            onDismiss = { granted ->
                // Hide the dialog
                relay.post(ICOrderSuccessEffect.DialogEffect(ICDialogRenderModel.None))
                if (granted) {
                    // Unlike QuickAddEffect, this path tracks no add event.
                    formula.pickerRelay.accept(
                        ICDidYouForgetFormula.ItemUpdate(
                            item = item,
                            quantity = quantity
                        )
                    )
                }
            }
        ).let {
            // Posting the built model is what shows the dialog; the same relay later posts None to
            // hide it.
            relay.post(ICOrderSuccessEffect.DialogEffect(it))
        }
    }
}
