/*
 * Holds the toast's text and CTA label, plus its click and shown callbacks.
 */
package com.instacart.client.expressusecases

data class ICExpressCharityToastRenderModel(
    val text: String,
    val ctaText: String,
    val onClick: () -> Unit,
    val onDisplayed: () -> Unit,
)
