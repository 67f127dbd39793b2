/*
 * Posts an added or removed snackbar depending on the flags computed in ItemRequestTransition.
 * When both flags are false, as for a nonzero change to an already validated item, nothing is
 * posted.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects

class ShowUpdatedSnackbarEffects(
    private val isAdd: Boolean,
    private val formula: ICDidYouForgetFormula,
    private val isRemove: Boolean
) : Effects {
    override fun execute() {
        // isAdd is checked first; as computed in ItemRequestTransition, the two flags cannot both
        // be true.
        if (isAdd) {
            formula.relay.post(ICOrderSuccessEffect.ShowSnackbar(
                formula.resources.getString(R.string.ic__order_success_added_to_order)
            ))
        } else if (isRemove) {
            formula.relay.post(ICOrderSuccessEffect.ShowSnackbar(
                formula.resources.getString(R.string.ic__order_success_removed_from_order)
            ))
        }
    }
}
