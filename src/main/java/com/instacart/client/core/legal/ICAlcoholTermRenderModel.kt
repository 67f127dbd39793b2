/*
 * Screen state: the content load state plus whether the footer button is enabled.
 */
package com.instacart.client.core.legal

import com.pelvora.lce.UCT

data class ICAlcoholTermRenderModel(
   val content: UCT<ICAlcoholTermContentRenderModel>,
   val isFooterButtonEnabled: Boolean
)
