/*
 * Carries the footer's quantity picker, optional type picker, save button label and enabled flag,
 * and its tap callbacks.
 */
package com.instacart.client.itemdetails.footer

import com.instacart.client.items.quantity.ICQuantityTypePickerRenderModel

data class ICItemDetailFooterModel(
    val showQuantityPicker: Boolean = true,
    val quantityPicker: ICQuantityPicker.RenderModel,
    val typePickerRenderModel: ICQuantityTypePickerRenderModel? = null,
    val saveButtonLabel: String,
    val isSaveEnabled: Boolean,
    val onSaveSelected: () -> Unit,
    val onDisabledButtonClick: () -> Unit = { }
)
