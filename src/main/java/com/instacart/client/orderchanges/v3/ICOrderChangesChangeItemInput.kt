/*
 * Builds the change item formula's input from each module input. A new action handler is made on
 * every call, and each one captures the same onAction and the module input it was built for.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.order.changes.ICOrderStatusOrderItemChange
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.orderchanges.changes.ICChangeItemFormula

internal class ICOrderChangesChangeItemInput(
    private val onAction: (ICAction, ICComputedModule<*>) -> Unit
) : (ICModuleInput<ICOrderStatusOrderItemChange>) -> ICChangeItemFormula.Input {
    override fun invoke(input: ICModuleInput<ICOrderStatusOrderItemChange>): ICChangeItemFormula.Input {
        // The same input is passed to the formula and to the handler, so actions report the module
        // this formula renders.
        return ICChangeItemFormula.Input(input, ICOrderChangesChangeItemAction(onAction, input))
    }
}
