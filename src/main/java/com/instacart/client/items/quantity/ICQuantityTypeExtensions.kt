/*
 * Turns a quantity type into the render model for a two-option type picker, or null when the type
 * has no options.
 */
package com.instacart.client.items.quantity

import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.core.quantity.ICQuantityTypeOption

internal fun ICQuantityType.toRenderModel(onSelected: (ICQuantityType) -> Unit): ICQuantityTypePickerRenderModel? {
    return when (this) {
        is ICQuantityType.HasOptions -> ICQuantityTypePickerRenderModel(
            leftType = left.toRenderModel(this, onSelected),
            rightType = right.toRenderModel(this, onSelected),
        )
        else -> null
    }
}

/**
 * Only the unselected option gets a click handler, which calls onSelected with a copy of the
 * options whose selection is this option; clicking the selected option does nothing.
 */
internal fun ICQuantityTypeOption.toRenderModel(
    options: ICQuantityType.HasOptions,
    onSelected: (ICQuantityType) -> Unit
): ICQuantityTypePickerRenderModel.TypeRenderModel {
    val selected = this == options.selected
    return ICQuantityTypePickerRenderModel.TypeRenderModel(
        text = localizedUnitString,
        isSelected = selected,
        onClick = if (!selected) {
            { onSelected(options.copy(selected = this)) }
        } else { null }
    )
}
