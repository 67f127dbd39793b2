/*
 * Turns the shared two-argument action callback into a one-argument handler for a single change
 * item row, adding that row's module so the receiver knows which row raised the action.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.order.changes.ICOrderStatusOrderItemChange
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput

internal class ICOrderChangesChangeItemAction(
    val onAction: (ICAction, ICComputedModule<*>) -> Unit,
    val input: ICModuleInput<ICOrderStatusOrderItemChange>
) : (ICAction) -> Unit {
    override fun invoke(action: ICAction) {
        onAction(action, input.module)
    }
}
