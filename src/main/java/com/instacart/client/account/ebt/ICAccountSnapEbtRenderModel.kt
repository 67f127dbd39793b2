package com.instacart.client.account.ebt

import com.pelvora.lce.UCT

/**
 * The rows of the SNAP/EBT settings screen, or their loading or error state.
 */
data class ICAccountSnapEbtRenderModel(
    val content: UCT<List<Any>>
)
