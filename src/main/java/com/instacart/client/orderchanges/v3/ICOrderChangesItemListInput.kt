/*
 * Builds the item list formula's input from each module input. Every call wraps onAction in a new
 * handler tied to that module input, matching how change item rows are wired.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.order.changes.ICOrderStatusItemList
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.orderchanges.itemlist.ICItemListFormula

internal class ICOrderChangesItemListInput(
    private val onAction: (ICAction, ICComputedModule<*>) -> Unit
) : (ICModuleInput<ICOrderStatusItemList>) -> ICItemListFormula.Input {
    override fun invoke(input: ICModuleInput<ICOrderStatusItemList>): ICItemListFormula.Input {
        return ICItemListFormula.Input(input, ICOrderChangesItemListAction(onAction, input))
    }
}
