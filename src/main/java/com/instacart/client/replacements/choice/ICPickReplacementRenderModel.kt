/*
 * Immutable model of the pick-replacement screen: header, grid, search path, combined loading
 * status, and a callback for query payloads.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.pelvora.lce.UCT

data class ICPickReplacementRenderModel(
    val chromeState: ICPickReplacementChromeState?,
    val containerRenderModel: ICContainerGridRenderModel?,
    val searchPath: String,
    val loadingState: UCT<Any>,
    val onQueryChanged: (ICSearchReplacementUseCase.Payload) -> Unit
)
