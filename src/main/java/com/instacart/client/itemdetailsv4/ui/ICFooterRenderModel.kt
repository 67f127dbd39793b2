/*
 * Holds what a footer shows: quantity stepper, total, save button state, save callback and limit
 * message.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.design.molecules.Stepper

data class ICFooterRenderModel(
    val showQuantityPicker: Boolean = true,
    val stepper: Stepper,
    val totalText: String? = null,
    val saveButtonLabel: String,
    val isSaveEnabled: Boolean,
    val onSaveSelected: () -> Unit,
    val limitReachedLabel: String? = null
)
