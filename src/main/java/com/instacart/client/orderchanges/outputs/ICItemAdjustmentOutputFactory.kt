/*
 * Turns the delivery's list of adjusted item ids into list rows. For each id it finds the matching
 * order item, renders it through the item spec factory, and appends an adjustment tile and a
 * spacer to the caller's output list. Every tile shares one static title and one success-tinted
 * icon.
 */
package com.instacart.client.orderchanges.outputs

import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.change.ICItemChangeSpec
import com.instacart.client.orderchanges.itemSpacer
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.formula.Snapshot

class ICItemAdjustmentOutputFactory(@JvmField val itemSpecFactory: ICItemSpecFactory) {

    /**
     * Adds one adjustment tile plus a spacer per adjusted item id; ids without a matching item are
     * logged and skipped.
     */
    fun addItems(
        snapshot: Snapshot<ICOrderChangesFormula.Input, ICOrderChangesFormula.State>,
        output: MutableList<Any>,
        data: OrderChangesQuery.Data,
        functions: ICOrderChangesFormula.Functions
    ) {
        val items = data.orderDelivery.orderItems
        // With no adjustment list, the method returns early and the output list is left unchanged.
        val adjustments = data.orderDelivery.orderItemCollection.orderChanges?.adjustment ?: return

        for (itemId in adjustments) {
            // This is a linear search per id, so the cost grows with ids times items. A duplicated
            // id adds duplicate rows with identical keys.
            val item = items.firstOrNull { it.id == itemId }
            if (item == null) {
                ICLog.e("missing item $itemId")
                continue
            }

            // item is an extension on Snapshot declared in the factory's scope, hence the with
            // block. For id 42 the key is "42- adjustment", distinct from the spacer key "42 -
            // adjustment spacer".
            val itemSpec = with(itemSpecFactory) { snapshot.item(
                output = data,
                item = item.currentItem.fragments.orderItem,
                renderModelKey = "$itemId- adjustment",
                shoppedTitle = null,
                obfuscatedItemId = item.legacyObfuscatedId,
                functions = functions
            ) }

            // The tile shows only the current item as its original item; the shopped title is
            // passed as null above.
            output.add(ICItemChangeSpec(title = Title, icon = Icon, originalItem = itemSpec))
            output.add(itemSpacer("$itemId - adjustment spacer"))
        }
    }

    companion object {
        @JvmField
        val Icon: IconSlot = Icons.Adjustment.customize(tint = ColorSpec.SystemSuccessRegular)
        @JvmField
        val Title: TextSpec = ResourceText(R.string.ic_order_changes__adjustment_tile)
    }
}
