/*
 * Handles a checkout label button click by posting one of two intents to the formula's relay,
 * chosen by the label action's type.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetActionData

internal class ButtonStateClick(
    private val action: ICCheckoutLabelAction?,
    private val formula: ICCheckoutV3Formula,
) : () -> Unit {
    override fun invoke() {
        // A null action, a null inner action or any other type falls to else and posts a
        // place-order click.
        when (action?.action?.type) {
            "express_placement_modal_sheet" -> {
                // This branch reads the sheet data's path to show the upsell.
                val data = action!!.action!!.data as ICExpressUniversalTrialsBottomSheetActionData
                formula.relay.postIntent(
                    ICCheckoutIntent.ShowExpressUpsell(data.path)
                )
            }
            else -> {
                formula.relay.postIntent(
                    ICCheckoutIntent.PlaceOrderClick()
                )
            }
        }
    }
}
