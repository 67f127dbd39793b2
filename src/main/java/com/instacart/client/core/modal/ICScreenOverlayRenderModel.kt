/*
 * Render state for an overlay: shown with a model, or gone with an immediacy flag and an optional
 * closing callback.
 */
package com.instacart.client.core.modal

sealed class ICScreenOverlayRenderModel<out RenderModel> {
    data class Shown<RenderModel>(val value: RenderModel) : ICScreenOverlayRenderModel<RenderModel>()

    data class Gone(
        val immediate: Boolean = false,
        val onScreenClosed: (() -> Unit)? = null
    ) : ICScreenOverlayRenderModel<Nothing>()

    companion object {
        val DEFAULT_GONE = Gone()
    }
}
