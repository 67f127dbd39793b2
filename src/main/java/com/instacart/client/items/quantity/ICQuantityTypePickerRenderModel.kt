/*
 * Holds the left and right options of a quantity type picker.
 */
package com.instacart.client.items.quantity

class ICQuantityTypePickerRenderModel(
    val leftType: TypeRenderModel,
    val rightType: TypeRenderModel,
) {
    /**
     * onClick is null for the selected option.
     */
    data class TypeRenderModel(
        val text: String,
        val isSelected: Boolean,
        val onClick: (() -> Unit)?
    )
}
