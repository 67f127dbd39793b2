/*
 * Builds, for each item, a formula callback that runs BadgeTapTransition when that item's badge is
 * tapped. The callback key joins the item id with its index in state.items, which is -1 when the
 * item is absent and null when the list is null.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Snapshot

internal class BadgeTapCallback(
    private val snapshot: Snapshot<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>
) : (ICV3Item) -> () -> Unit {

    override fun invoke(item: ICV3Item): () -> Unit {
        return snapshot.context.callback(
            "badge tap for ${item.id} ${snapshot.state.items?.indexOf(item)}",
            BadgeTapTransition(item)
        )
    }
}
