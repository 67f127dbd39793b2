/*
 * Carries the callback to run when the undo action is selected.
 */
package com.instacart.client.checkout.v3.review

data class ICUndoRenderModel(
    val onSelected: () -> Unit
)
