/*
 * Holds the intro screen's render state, and the content event defaults to null.
 */
package com.instacart.client.intro

data class ICExpressToolkitIntroRenderModel(
    val contentEvent: Any? = null
)
