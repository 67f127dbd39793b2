/*
 * Carries what the web screen shows and the callbacks it invokes.
 */
package com.instacart.client.orderstatus.splittender

data class ICOrderStatusSplitTenderRenderModel(
    val title: String,
    val url: String,
    val urlToIntercept: String,
    val onUrlIntercepted: (() -> Unit)?,
    val onBack: () -> Unit
)
