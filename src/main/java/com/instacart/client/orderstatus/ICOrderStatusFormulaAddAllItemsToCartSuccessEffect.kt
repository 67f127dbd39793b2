/*
 * Effect run after a successful add-all-items-to-cart that shows the localized success message as
 * a toast through the formula's toast manager.
 */
package com.instacart.client.orderstatus

import com.instacart.client.starmarket.R
import com.instacart.formula.Effects

class ICOrderStatusFormulaAddAllItemsToCartSuccessEffect(
    private val formula: ICOrderStatusFormula
) : Effects {
    override fun execute() {
        formula.toastManager.showToast(
            formula.resources.getString(R.string.ic__order_status_add_all_items_to_cart_success)
        )
    }
}
