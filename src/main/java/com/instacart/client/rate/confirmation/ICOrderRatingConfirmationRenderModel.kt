/*
 * Holds what the confirmation screen draws: a loading, content or error value wrapping the
 * confirmation content, plus callbacks for up navigation and actions.
 */
package com.instacart.client.rate.confirmation

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentical
import com.instacart.design.icon.IconResource
import com.pelvora.lce.UCT

data class ICOrderRatingConfirmationRenderModel(
    val renderLce: UCT<ICConfirmationRenderModel>,
    val functions: Functions
) {
    data class ICConfirmationRenderModel(
        val background: ICImageModel,
        val description: List<ICFormattedText>,
        val title: String,
        val doneLabelAction: ICLabelledAction,
        val icon: IconResource
    )

    /**
     * Functions is a plain class rather than a data class, so it has no generated equals over its
     * lambdas.
     */
    class Functions(
        val onUpTap: () -> Unit,
        val onAction: (ICAction) -> Unit
    ): ICIdentical()
}
