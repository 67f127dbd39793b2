/*
 * Pairs a button's label with the callback to run on click.
 */
package com.instacart.client.core.dialog

data class ICDialogButtonRenderModel(
    val label: String,
    val onClick: () -> Unit
)
