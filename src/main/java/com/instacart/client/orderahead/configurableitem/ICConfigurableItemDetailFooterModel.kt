/*
 * Holds the detail footer state: quantity stepper, optional total text, and the save button's
 * label, enablement and click action.
 */
package com.instacart.client.orderahead.configurableitem

import com.instacart.design.molecules.Stepper

data class ICConfigurableItemDetailFooterModel(
    val showQuantityPicker: Boolean,
    val stepper: Stepper,
    val totalText: String?,
    val saveButtonLabel: String,
    val isSaveEnabled: Boolean,
    val onSaveSelected: () -> Unit
)
