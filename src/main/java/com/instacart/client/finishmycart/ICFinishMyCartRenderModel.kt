/*
 * Bundles the state for one render: the header texts, the grid content's load state and render
 * model, an optional button label, and the checkout callback.
 */
package com.instacart.client.finishmycart

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.pelvora.lce.UCT

data class ICFinishMyCartRenderModel(
    val title: String?,
    val subtitle: ICFormattedText?,
    val contentLce: UCT<ICContainerGridContent>,
    val containerRenderModel: ICContainerGridRenderModel,
    val ctaText: String?,
    val continueToCheckout: () -> Unit,
)
