/*
 * Carries what the return overlay draws: title, close action, list rows of any type and footer
 * state. FooterRenderModel.EMPTY is a hidden, disabled footer with empty text and a no-op click.
 */
package com.instacart.client.returns.core.overlay

data class ICReturnOverlayRenderModel(
    val titleText: String,
    val footerRenderModel: FooterRenderModel,
    val onClose: () -> Unit,
    val rows: List<Any>
) {

    data class FooterRenderModel(
        val footerText: String = "",
        val footerEnabled: Boolean = false,
        val onFooterClick: () -> Unit = {},
        val showFooter: Boolean = false
    ) {
        companion object {
            val EMPTY = FooterRenderModel()
        }
    }
}
