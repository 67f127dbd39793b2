/*
 * Turns the replacement entries of an order-changes query result into UI rows, appending them to a
 * list the caller owns. addItems narrows the replacement changes to one ItemType and finds each
 * change's order item by id. It then has ICItemSpecFactory, called with the snapshot as receiver,
 * build a spec for the original item and, when there is one, for its substitute. Each matched
 * change adds an ICItemChangeSpec followed by a spacer, so every matched change contributes
 * exactly two entries, in query order. The change spec carries header text, a tinted icon, both
 * item specs and buttons from ICButtonsFactory. toColorSpec turns the server's header icon color
 * into the tint.
 */
package com.instacart.client.orderchanges.outputs

import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.change.ICItemChangeSpec
import com.instacart.client.orderchanges.change.ICPriceDifferenceTextSpec
import com.instacart.client.orderchanges.itemSpacer
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.formula.Snapshot

class ICItemChangeOutputFactory(
    val itemSpecFactory: ICItemSpecFactory,
    val buttonsFactory: ICButtonsFactory
) {
    /**
     * Appends to output instead of returning a list, so the caller decides where these rows sit
     * among other sections; nothing is added when the query carries no order changes or no
     * replacement list.
     */
    fun addItems(
        snapshot: Snapshot<ICOrderChangesFormula.Input, ICOrderChangesFormula.State>,
        output: MutableList<Any>,
        data: OrderChangesQuery.Data,
        functions: ICOrderChangesFormula.Functions,
        type: ICOrderChangesOutputFactory.ItemType
    ) {
        val items = data.orderDelivery.orderItems
        // A null orderChanges or replacement list returns at once, while an empty filtered list
        // only skips the loop. Because fromItem gives one type per change, calls with different
        // types select disjoint sets of changes.
        val changes = data.orderDelivery.orderItemCollection.orderChanges?.replacement
            ?.map { it.fragments.itemChange }
            ?.filter { ICOrderChangesOutputFactory.ItemType.fromItem(it) == type }
            ?: return

        for (change in changes) {
            val itemId = change.orderItemId
            // Linear search for every change, so cost grows with items times changes; if ids
            // repeat, the first matching item is used.
            val item = items.firstOrNull { it.id == itemId }
            // A change with no matching order item is logged and dropped, and it adds neither a
            // row nor a spacer.
            if (item == null) {
                ICLog.e("item $itemId")
                continue
            }

            // Render keys embed the item id with distinct suffixes, so the original, substitute
            // and spacer rows of one change keep separate keys.
            val itemSpec = with(itemSpecFactory) { snapshot.item(
                output = data,
                item = item.item.fragments.orderItem,
                renderModelKey = "$itemId- item change",
                shoppedTitle = null,
                obfuscatedItemId = item.legacyObfuscatedId,
                fullPriceText = null,
                functions = functions
            ) }

            // Null when there is no substitute or it lacks the orderItem fragment;
            // ICItemChangeSpec then gets a null replacementItem.
            val substitute = item.substitute
            val substituteItemSpec = substitute?.fragments?.orderItem?.let { substituteOrderItem ->
                val priceDifferenceString = item.viewSection.priceDifferenceString
                val priceDifferenceDirectionString = item.viewSection.priceDifferenceDirectionString
                // A price difference is shown only when both the amount and the direction strings
                // are present.
                val priceDifferenceSpec = if (priceDifferenceString != null && priceDifferenceDirectionString != null) {
                    ICPriceDifferenceTextSpec(
                        priceDifference = priceDifferenceString,
                        direction = if (priceDifferenceDirectionString.equals("Increase", ignoreCase = true)) {
                            ICPriceDifferenceTextSpec.Direction.Increase
                        } else {
                            ICPriceDifferenceTextSpec.Direction.Decrease
                        }
                    )
                } else null
                // Falls back to the substitute's own full price when no difference can be built,
                // and is null when both are absent.
                val priceSpec: RichTextSpec? = priceDifferenceSpec ?: substituteOrderItem.viewSection.fullPriceString
                    ?.toTextSpec()

                with(itemSpecFactory) { snapshot.item(
                    output = data,
                    item = substituteOrderItem,
                    renderModelKey = "$itemId- substitute",
                    obfuscatedItemId = item.legacyObfuscatedId,
                    shoppedTitle = item.viewSection.changeReasonString
                        ?.toTextSpec(),
                    functions = functions,
                    fullPriceText = priceSpec
                ) }
            }

            // A missing header string becomes an empty title. The icon comes from a name lookup,
            // and a missing or unrecognised name falls back to Replace. The tint falls back to
            // BrandLoyaltyRegular when the server color is absent or toColorSpec returns null for
            // it.
            output.add(
                ICItemChangeSpec(
                    title = (change.viewSection.headerString ?: "")
                        .toTextSpec(),
                    icon = Icons.fromName(change.viewSection.headerIconNameString ?: "")
                        ?.customize(
                            change.viewSection.headerIconColor?.toColorSpec() ?: ColorSpec.BrandLoyaltyRegular
                        ) ?: Icons.Replace.customize(
                        change.viewSection.headerIconColor?.toColorSpec() ?: ColorSpec.BrandLoyaltyRegular
                    ),
                    originalItem = itemSpec,
                    substitutionText = change.viewSection.substituteString
                        ?.toTextSpec(),
                    replacementItem = substituteItemSpec,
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

            // A spacer follows every change row, so consecutive changes are always separated.
            output.add(
                itemSpacer("$itemId - item change spacer")
            )
        }
    }

    // Maps the server view color to a design color; unknown values are logged and yield null.
    private fun ViewColor.toColorSpec(): ColorSpec? = when (this) {
        ViewColor.BRANDEXPRESSEXTRADARK -> ColorSpec.BrandExpressExtraDark
        ViewColor.BRANDEXPRESSDARK -> ColorSpec.BrandExpressDark
        ViewColor.BRANDEXPRESSREGULAR -> ColorSpec.BrandExpressRegular
        ViewColor.BRANDEXPRESSLIGHT -> ColorSpec.BrandExpressLight
        ViewColor.BRANDPRIMARYREGULAR -> ColorSpec.BrandPrimaryRegular
        ViewColor.BRANDPRIMARYDARK -> ColorSpec.BrandPrimaryDark
        ViewColor.BRANDPRIMARYEXTRADARK -> ColorSpec.BrandPrimaryExtraDark
        ViewColor.BRANDSECONDARYDARK -> ColorSpec.BrandSecondaryDark
        ViewColor.BRANDSECONDARYLIGHT -> ColorSpec.BrandSecondaryLight
        ViewColor.BRANDSECONDARYREGULAR -> ColorSpec.BrandSecondaryRegular
        ViewColor.BRANDHIGHLIGHTREGULAR -> ColorSpec.BrandHighlightRegular
        ViewColor.BRANDHIGHLIGHTDARK -> ColorSpec.BrandHighlightDark
        ViewColor.BRANDHIGHLIGHTLIGHT -> ColorSpec.BrandHighlightLight
        ViewColor.BRANDPROMOTIONALDARK -> ColorSpec.BrandPromotionalDark
        ViewColor.BRANDPROMOTIONALLIGHT -> ColorSpec.BrandPromotionalLight
        ViewColor.BRANDPROMOTIONALREGULAR -> ColorSpec.BrandPromotionalRegular
        ViewColor.BRANDLOYALTYDARK -> ColorSpec.BrandLoyaltyDark
        ViewColor.BRANDLOYALTYLIGHT -> ColorSpec.BrandLoyaltyLight
        ViewColor.BRANDLOYALTYREGULAR -> ColorSpec.BrandLoyaltyRegular
        ViewColor.SYSTEMDETRIMENTALDARK -> ColorSpec.SystemDetrimentalDark
        ViewColor.SYSTEMDETRIMENTALEXTRADARK -> ColorSpec.SystemDetrimentalExtraDark
        ViewColor.SYSTEMDETRIMENTALLIGHT -> ColorSpec.SystemDetrimentalLight
        ViewColor.SYSTEMDETRIMENTALREGULAR -> ColorSpec.SystemDetrimentalRegular
        ViewColor.SYSTEMSUCCESSDARK -> ColorSpec.SystemSuccessDark
        ViewColor.SYSTEMSUCCESSLIGHT -> ColorSpec.SystemSuccessLight
        ViewColor.SYSTEMSUCCESSREGULAR -> ColorSpec.SystemSuccessRegular
        ViewColor.SYSTEMGRAYSCALE00 -> ColorSpec.SystemGrayscale00
        ViewColor.SYSTEMGRAYSCALE10 -> ColorSpec.SystemGrayscale10
        ViewColor.SYSTEMGRAYSCALE20 -> ColorSpec.SystemGrayscale20
        ViewColor.SYSTEMGRAYSCALE30 -> ColorSpec.SystemGrayscale30
        ViewColor.SYSTEMGRAYSCALE50 -> ColorSpec.SystemGrayscale50
        ViewColor.SYSTEMGRAYSCALE70 -> ColorSpec.SystemGrayscale70
        // SYSTEMWHITE has no named ColorSpec in this mapping, so Compose's White is wrapped
        // directly in StaticColor.
        ViewColor.SYSTEMWHITE -> StaticColor(Color.White)
        else -> {
            // Any ViewColor not listed above ends up here; the null lets the caller apply its own
            // default, as the header icon does with BrandLoyaltyRegular.
            ICLog.e("unknown ViewColor: $rawValue")
            null
        }
    }
}
