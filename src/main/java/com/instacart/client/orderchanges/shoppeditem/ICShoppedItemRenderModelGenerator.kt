/*
 * Converts an ICShoppedItem into a legacy ICShoppedItemRenderModel, mostly by copying fields. The
 * three strings are read from the locator once, at construction, and reused for every item. The
 * only real decision is which second price line, if any, appears next to the main price.
 */
package com.instacart.client.orderchanges.shoppeditem

import android.text.TextUtils
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.order.changes.ICShoppedItem
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.orderchanges.legacy.shoppeditem.ICShoppedItemRenderModel
import com.instacart.client.orderchanges.legacy.shoppeditem.ICShoppedItemRenderModel.SecondPrice
import com.instacart.client.starmarket.R

class ICShoppedItemRenderModelGenerator(
    locator: ICResourceLocator
) {
    val priceDecreasedSymbol = locator.getString(R.string.ic__order_changes_price_decreased)
    val priceIncreasedSymbol = locator.getString(R.string.ic__order_changes_price_increased)
    val template = locator.getString(R.string.ic__order_changes_price_change_template)

    fun toRenderModel(
        item: ICShoppedItem,
        onActionTap: (ICAction) -> Unit
    ): ICShoppedItemRenderModel {
        val firstPrice = item.price
        val priceDifferenceDirection = item.priceDifferenceDirection
        // A price difference takes precedence, so the line-through text is ignored when one is
        // present. A blank difference falls through to the line-through check, and if both are
        // blank there is no second price.
        val secondPrice: SecondPrice? = if (priceDifferenceDirection != null && item.priceDifference.isNotBlank()) {
            item.priceDifference.let { priceDifference ->
                val (priceColor, priceSymbol) = when (priceDifferenceDirection) {
                    ICShoppedItem.PriceDifferenceDirection.INCREASE -> R.color.ic__order_changes_price_increased to priceIncreasedSymbol
                    ICShoppedItem.PriceDifferenceDirection.DECREASE -> R.color.ic__order_changes_price_decreased to priceDecreasedSymbol
                }
                // expandTemplate puts the symbol into ^1 and the difference into ^2. For example,
                // INCREASE with "$0.50" fills the template with the increased symbol and "$0.50"
                // and uses the increased color.
                SecondPrice(TextUtils.expandTemplate(template, priceSymbol, priceDifference), colorResId = priceColor)
            }
        } else if (item.lineThroughPrice.isNotBlank()) {
            SecondPrice(text = item.lineThroughPrice, isStrikethrough = true, colorResId = R.color.ic__order_changes_strikethrough)
        } else null
        // onClick stays null when primaryAction is empty. The id prefixes the item id, so id 42
        // becomes "shopped item : 42".
        return ICShoppedItemRenderModel(
            quantity = item.qtyWithUnit,
            imageUrl = item.imageUrl,
            icon = item.icon,
            name = item.name,
            status = item.status,
            size = item.size,
            price = firstPrice,
            priceSecond = secondPrice,
            onClick = item.primaryAction.takeIf { it.isNotEmpty() }?.let { into(it, onActionTap) },
            id = "shopped item : ${item.id}"
        )
    }
}
