/*
 * Carries what the info tray draws: the content state, display flags, an optional footer with its
 * click action, and the close callback.
 */
package com.instacart.client.infotray

import com.pelvora.lce.UCT

data class ICInfoTrayRenderModel(
    val contentEvent: UCT<List<Any>>,
    val trayConfiguration: ICInfoTrayConfiguration,
    val footerRenderModel: FooterRenderModel?,
    val onClose: () -> Unit
) {
    data class FooterRenderModel(
        val text: String,
        val onClick: () -> Unit
    )
}
