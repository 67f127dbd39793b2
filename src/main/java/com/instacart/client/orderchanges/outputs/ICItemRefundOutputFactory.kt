/*
 * Builds refund rows for the order-changes screen by the same steps as the replacement factory,
 * but it reads the refund list. For each refund change of the requested ItemType it finds the
 * order item by id and builds one spec from the item's current state. It then appends an
 * ICItemChangeSpec and a spacer to the caller's list. No replacement item or substitution text is
 * set, and the icon tint is fixed rather than taken from the server.
 */
package com.instacart.client.orderchanges.outputs

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.change.ICItemChangeSpec
import com.instacart.client.orderchanges.itemSpacer
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.formula.Snapshot

class ICItemRefundOutputFactory(
    val itemSpecFactory: ICItemSpecFactory,
    val buttonsFactory: ICButtonsFactory
) {
    fun addItems(
        snapshot: Snapshot<ICOrderChangesFormula.Input, ICOrderChangesFormula.State>,
        output: MutableList<Any>,
        data: OrderChangesQuery.Data,
        functions: ICOrderChangesFormula.Functions,
        type: ICOrderChangesOutputFactory.ItemType
    ) {
        val items = data.orderDelivery.orderItems
        // Returns with nothing added when orderChanges or refund is null.
        val changes = data.orderDelivery.orderItemCollection.orderChanges?.refund
            ?.map { it.fragments.itemChange }
            ?.filter { ICOrderChangesOutputFactory.ItemType.fromItem(it) == type }
            ?: return

        for (change in changes) {
            // The "- refund" key suffixes differ from those used for replacement rows, so rows
            // from both factories for the same item id keep separate keys.
            val itemId = change.orderItemId
            val item = items.firstOrNull { item -> item.id == itemId }
            // A refund change with no matching order item is logged and skipped, with no row or
            // spacer.
            if (item == null) {
                ICLog.e("missing item $itemId")
                continue
            }

            // current item, shown with a grey small body text style
            val currentItemSpec = with(itemSpecFactory) { snapshot.item(
                output = data,
                item = item.currentItem.fragments.orderItem,
                renderModelKey = "$itemId- refund",
                shoppedTitle = null,
                obfuscatedItemId = item.legacyObfuscatedId,
                customerPriceStyle = TextStyleSpec.BodySmall3.copy(ColorSpec.SystemGrayscale50),
                fullPriceText = null,
                functions = functions
            ) }

            // The icon falls back to Refund when its name is missing or unrecognised, and either
            // way it is always tinted SystemDetrimentalRegular, whatever color the server sends.
            output.add(
                ICItemChangeSpec(
                    title = (change.viewSection.headerString ?: "")
                        .toTextSpec(),
                    icon = Icons.fromName(change.viewSection.headerIconNameString ?: "")
                        ?.customize(
                            tint = ColorSpec.SystemDetrimentalRegular
                        ) ?: Icons.Refund.customize(
                        tint = ColorSpec.SystemDetrimentalRegular
                    ),
                    originalItem = currentItemSpec,
                    buttons = buttonsFactory.buttons(
                        snapshot = snapshot,
                        item = item,
                        change = change,
                        data = data,
                        type = type,
                        functions = functions
                    )
                )
            )

            // A spacer follows each refund row, matching the replacement layout.
            output.add(
                itemSpacer("$itemId - refund spacer")
            )
        }
    }
}
