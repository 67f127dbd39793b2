/*
 * Builds the display spec for one order item on the order-changes screen. It makes a rounded
 * network image, derives a navigation key from the kind of basket product, and packs texts, prices
 * and a navigation callback into an ICItemSpec. The method is an extension on a Formula Snapshot,
 * so callers must invoke it within a snapshot scope. Taps reach functions.onNavigate.
 */
package com.instacart.client.orderchanges.outputs

import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.compose.images.transformations.ICRoundedCornersTransformationSpec
import com.instacart.client.core.func.into
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.order.changes.fragment.OrderItem
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.events.ICNavigationEvent
import com.instacart.client.orderchanges.itemlist.ItemCornerRadius
import com.instacart.client.orderchanges.shoppeditem.ICItemSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.formula.Snapshot

class ICItemSpecFactory(
    private val imageFactory: ICNetworkImageFactory
) {
    /**
     * When the caller passes nothing for fullPriceText, it comes from the item's full price
     * string. shoppedIsSeen defaults to false.
     */
    fun Snapshot<*, *>.item(
        output: OrderChangesQuery.Data?,
        item: OrderItem,
        renderModelKey: Any,
        shoppedIsSeen: Boolean = false,
        shoppedTitle: TextSpec?,
        obfuscatedItemId: String,
        customerPriceStyle: TextStyleSpec? = null,
        fullPriceText: RichTextSpec? = item.viewSection.fullPriceString?.toTextSpec(),
        functions: ICOrderChangesFormula.Functions
    ): ICItemSpec {
        val viewSection = item.viewSection
        // The placeholder and the transformation both use ItemCornerRadius, so the loading state
        // and the loaded image have matching corners.
        val imageSpec = imageFactory.image(
            model = viewSection.primaryImage.fragments.imageModel,
            placeholderSpec = ItemPlaceholderSpec(cornerRadius = ItemCornerRadius.dp),
            transformations = listOf(ICRoundedCornersTransformationSpec(ItemCornerRadius.dp))
        )

        // A null legacyId becomes an empty string. The spec is still built after logging, so the
        // key ends up as a bare prefix such as "item_".
        val itemId = item.legacyId.orEmpty()
        if (itemId.isEmpty()) {
            ICLog.e("missing id for $item")
        }

        // The navigation key is prefixed by the kind of basket product behind the item.
        val itemKey = when {
            // Checks run in order and the first non-null match wins. For example, a priced item
            // snapshot with productId set and legacyId "123" yields "item_123".
            item.basketProduct?.asBasketProductsBasketProductPricedItemSnapshot?.item?.productId != null -> "item_$itemId"
            item.basketProduct?.asBasketProductsBasketProductSpecialRequest?.id != null -> "spec_$itemId"
            item.basketProduct?.asBasketProductsBasketProductRxItem?.id != null -> "rx_$itemId"
            else -> {
                // Any other case, including a null basketProduct, falls through to the "cfg_"
                // prefix.
                ICLog.i("we failed to cast this item, let's hope it is a configurable item")
                "cfg_$itemId"
            }
        }

        // The arguments are positional, so their order must follow ICItemSpec's constructor.
        // requireNotNull throws while the spec is being built if output is null, not later when
        // the item is tapped.
        return ICItemSpec(
            ValueText(viewSection.displaySizeString),
            imageSpec,
            shoppedIsSeen,
            ValueText(item.name),
            shoppedTitle,
            ValueText(viewSection.priceDescriptionString),
            viewSection.customerPriceString.toTextSpec(),
            customerPriceStyle,
            fullPriceText,
            ICNavigationEvent(requireNotNull(output), ICOrderChangesFormula.Navigation.Item(itemKey, obfuscatedItemId)).into(functions.onNavigate),
            renderModelKey
        )
    }
}
