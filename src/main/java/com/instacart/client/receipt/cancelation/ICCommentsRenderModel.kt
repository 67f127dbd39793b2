/*
 * Holds what the comments editor shows: text, optional save callback, hint and up handler.
 */
package com.instacart.client.receipt.cancelation

data class ICCommentsRenderModel(
    val comments: CharSequence?,
    val onSaveComments: ((comment: CharSequence) -> Unit)?,
    val hint: CharSequence,
    val onUpTap: () -> Unit
)
