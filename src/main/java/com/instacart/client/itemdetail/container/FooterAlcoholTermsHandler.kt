/*
 * Routes an add-to-order footer action for alcohol. When the action carries confirm-dialog data,
 * the router shows the unattended-delivery dialog; otherwise it opens the alcohol terms.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData

class FooterAlcoholTermsHandler(private val receiver: Any?) :
    Function2<ICOrderStatusAddToOrderDataQty, ICAction?, Unit> {
    override fun invoke(data: ICOrderStatusAddToOrderDataQty, action: ICAction?) {
        // The receiver must be an ICAddToCartItemDetailFormula, or this cast throws
        // ClassCastException.
        val formula = receiver as ICAddToCartItemDetailFormula
        val dialogData = action?.data as? ICOpenDialogConfirmData
        if (dialogData != null) {
            formula.router.showAlcoholUnattendedDeliveryDialog(data, dialogData)
        } else {
            formula.router.routeToAlcoholTerms(data)
        }
    }
}
