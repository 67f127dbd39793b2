/*
 * Bundles what the paid placement screen draws: optional grid content, one combined loading state
 * and an optional close action.
 */
package com.instacart.client.express.placement.paid

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.pelvora.lce.UCT

data class ICExpressPaidPlacementRenderModel(
    val containerRenderModel: ICContainerGridRenderModel?,
    val loadingState: UCT<Any>,
    val onUpSelected: (() -> Unit)?
)
