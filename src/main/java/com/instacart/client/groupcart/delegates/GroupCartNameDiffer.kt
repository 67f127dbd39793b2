/*
 * Diff rules for the cart-name row: any two name rows count as the same item, and the row is
 * rebound only when the name text differs.
 */
package com.instacart.client.groupcart.delegates

import com.instacart.client.core.recycler.diff.ICDiffer

class GroupCartNameDiffer : ICDiffer<GroupCartNameRenderModel> {

    override fun areItemsTheSame(old: GroupCartNameRenderModel, new: GroupCartNameRenderModel): Boolean =
        true

    override fun areContentsTheSame(old: GroupCartNameRenderModel, new: GroupCartNameRenderModel): Boolean = old == new
}
