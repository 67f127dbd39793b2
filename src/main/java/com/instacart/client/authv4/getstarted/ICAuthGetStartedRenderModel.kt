/*
 * Holds the screen's untyped row list and a callback run when the modal closes.
 */
package com.instacart.client.authv4.getstarted

data class ICAuthGetStartedRenderModel(
    val rows: List<Any>,
    val onModalClosed: () -> Unit
)
