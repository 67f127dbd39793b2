/*
 * Top model for the bottom sheet: modal content plus close and error callbacks.
 */
package com.instacart.client.express.universaltrials

import com.pelvora.lce.UCT

data class ICExpressUniversalTrialsRenderModel(
    val contentEvent: UCT<ICExpressUniversalTrialsInfoModalRenderModel>,
    val onModalClosed: () -> Unit,
    val onError: (String) -> Unit
)
