package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.quantity.ICQuantityPickerChange
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import java.math.BigDecimal

/**
 * Rows shown while the items load; each is the shared skeleton model.
 */
private const val SKELETON_ROW_COUNT = 3

/**
 * The did you forget rows: skeletons until the items are known, then one row per item with its
 * name, size, price (a struck full price after a reduced one, then the price per measure), the
 * picked quantity as the quick add badge, and the quantity picker for the item whose picker is
 * open. Picker steps follow the item's quantity attributes.
 */
internal fun ICDidYouForgetRenderModelGenerator.toRenderModels(
    state: ICDidYouForgetFormula.State,
    onQuantityPickerChange: (ICV3Item) -> (ICItemQuantity) -> Unit,
    onFocusLost: (ICV3Item) -> () -> Unit,
    onQuickAddTap: (ICV3Item) -> () -> Unit,
    onBadgeTap: (ICV3Item) -> () -> Unit,
): List<Any> {
    val items = state.items ?: return List(SKELETON_ROW_COUNT) { ICDidYouForgetSkeletonRenderModelProvider() }

    return items.map { item ->
        val quantity = state.quantities[item]
        val count = quantity?.value?.takeIf { it > BigDecimal.ZERO }
        val pricing = item.pricing
        val price = pricing.price.orEmpty()
        val fullPrice = pricing.fullPrice?.takeIf { it.isNotBlank() && it != price }

        val picker = if (state.openPickerItemId == item.id) {
            quantityPicker(item, quantity ?: ICItemQuantity.EMPTY, onQuantityPickerChange(item), onFocusLost(item))
        } else {
            null
        }

        ICDidYouForgetItemDelegate.RenderModel(
            name = item.name,
            image = item.image,
            status = item.size.orEmpty(),
            priceFirstLine = ICDidYouForgetItemDelegate.PriceLine(
                listOfNotNull(
                    ICDidYouForgetItemDelegate.PriceTextPart(
                        text = price,
                        isBold = true,
                        color = if (fullPrice != null) {
                            ICDidYouForgetItemDelegate.PriceTextColor.PROMINENT
                        } else {
                            ICDidYouForgetItemDelegate.PriceTextColor.PRIMARY
                        }
                    ),
                    fullPrice?.let {
                        ICDidYouForgetItemDelegate.PriceTextPart(
                            text = " $it",
                            isStrikethrough = true,
                            color = ICDidYouForgetItemDelegate.PriceTextColor.SECONDARY
                        )
                    }
                )
            ),
            priceFirstLineContentDescription = null,
            priceSecondLine = ICDidYouForgetItemDelegate.PriceLine(
                listOfNotNull(
                    item.pricePerMeasure?.let {
                        ICDidYouForgetItemDelegate.PriceTextPart(text = it, color = ICDidYouForgetItemDelegate.PriceTextColor.SECONDARY)
                    }
                )
            ),
            quickAddCount = count?.stripTrailingZeros()?.toPlainString().orEmpty(),
            quantityPickerRenderModel = picker,
            functions = ICDidYouForgetItemDelegate.Functions(onQuickAddTap(item), onBadgeTap(item)),
            id = item.id,
            trackAnalyticsEvent = {},
        )
    }
}

private fun quantityPicker(
    item: ICV3Item,
    current: ICItemQuantity,
    setQuantity: (ICItemQuantity) -> Unit,
    onFocusLost: () -> Unit,
): ICQuantityPickerRenderModel {
    val attributes = item.qtyAttributes
    val step = attributes?.increment ?: BigDecimal.ONE
    val max = attributes?.max
    return ICQuantityPickerRenderModel(
        isVisible = true,
        showTrashIcon = current.value <= step,
        quantity = current.value.stripTrailingZeros().toPlainString(),
        unit = attributes?.localizedUnitString.orEmpty(),
        message = null,
        incrementEnabled = max == null || current.value + step <= max,
        quantityTypePicker = null,
        onQuantityPickerChange = { change ->
            val newValue = when (change) {
                ICQuantityPickerChange.Increment -> current.value + step
                ICQuantityPickerChange.Decrement -> (current.value - step).max(BigDecimal.ZERO)
                ICQuantityPickerChange.Initialize -> current.value.max(attributes?.initial ?: BigDecimal.ONE)
            }
            setQuantity(current.copy(value = newValue))
        },
        onFocusLost = onFocusLost,
    )
}
