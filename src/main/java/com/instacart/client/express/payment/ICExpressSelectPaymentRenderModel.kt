/*
 * Holds the screen's content as an LCE event for the renderer.
 */
package com.instacart.client.express.payment

import com.pelvora.lce.UCT

data class ICExpressSelectPaymentRenderModel(
    val contentEvent: UCT<ICExpressSelectPaymentContentState>
)
