/*
 * An immutable snapshot of one picker frame, holding the display values plus the callbacks the
 * view invokes for steps and focus loss.
 */
package com.instacart.client.items.quantity

data class ICQuantityPickerRenderModel(
    val isVisible: Boolean,
    val showTrashIcon: Boolean,
    val quantity: String,
    val unit: String,
    val message: String?,
    val incrementEnabled: Boolean,
    val quantityTypePicker: ICQuantityTypePickerRenderModel?,
    val onQuantityPickerChange: ((ICQuantityPickerChange) -> Unit),
    val onFocusLost: () -> Unit = {}
)
