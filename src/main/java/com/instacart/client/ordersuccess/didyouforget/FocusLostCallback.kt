/*
 * Builds, for each item, a callback that runs when that item's quantity picker loses focus. It
 * always fires the shared FocusLostTransition, so the item only shapes the callback key: its id
 * plus its index in state.items.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Snapshot

internal class FocusLostCallback(
    private val snapshot: Snapshot<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>
) : (ICV3Item) -> () -> Unit {

    override fun invoke(item: ICV3Item): () -> Unit {
        return snapshot.context.callback(
            "quantityPickerFocusLost for ${item.id} ${snapshot.state.items?.indexOf(item)}",
            FocusLostTransition
        )
    }
}
