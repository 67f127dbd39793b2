/*
 * Holds the state of the delivery instructions dialog: onSave receives the opt-in flag and the
 * entered text, and onDismiss handles cancel.
 */
package com.instacart.client.receipt.orderdelivery.instructions

internal data class ICDeliveryInstructionsRenderModel(
    val disclaimer: CharSequence,
    val isOptedIn: Boolean,
    val textInput: CharSequence,
    val hint: CharSequence,
    val checkboxLabel: CharSequence?,
    val onSave: (Boolean, CharSequence) -> Unit,
    val onDismiss: () -> Unit
)
