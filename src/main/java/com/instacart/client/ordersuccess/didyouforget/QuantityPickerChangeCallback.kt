/*
 * Builds, for each item, a listener that passes each quantity picker update into
 * QuantityPickerChangeTransition. That transition sets the open-picker id and forwards the
 * quantity to pickerRelay.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot

internal class QuantityPickerChangeCallback(
    private val snapshot: Snapshot<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>,
    private val formula: ICDidYouForgetFormula
) : (ICV3Item) -> Listener<ICQuantityPickerUpdate> {

    override fun invoke(item: ICV3Item): Listener<ICQuantityPickerUpdate> {
        // Unlike the badge and focus callbacks, eventCallback hands the picker update to the
        // transition as its input.
        return snapshot.context.eventCallback(
            "quantityPickerChange for ${item.id} ${snapshot.state.items?.indexOf(item)}",
            QuantityPickerChangeTransition(item, formula)
        )
    }
}
