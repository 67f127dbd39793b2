/*
 * Display strings for one image-text-CTA row plus the callback its CTA button triggers.
 */
package com.instacart.client.modules.banners

class ICImageTextCtaRenderModel(
    val state: State,
    val onCtaSelected: () -> Unit
) {
    class State(
        val imageUrl: String,
        val title: String,
        val description: String,
        val cta: String
    )
}
