/*
 * Holds the header row's animation URL and its accessibility text.
 */
package com.instacart.client.checkout.v3.tip2

data class ICTipHeaderRenderModel(
    val animationPath: String,
    val alt: String,
)
