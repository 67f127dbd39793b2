package com.instacart.client.itemdetail.container

import arrow.core.Option
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.itemdetail.actions.ICShareItem
import com.instacart.client.itemdetails.footer.ICItemDetailFooterModel
import com.pelvora.lce.UCT

class ICItemDetailRenderModelGenerator(
    val router: ICAddToCartItemDetailFormula.Router
) {
    /**
     * Holds the most recent grid render model; stays null until one has been produced.
     */
    var lastContainerRenderModel: ICContainerGridRenderModel? = null

    /**
     * Builds the screen model from the latest grid state and footer. A grid state without a
     * container event keeps the last grid; while an add is in flight the footer's save button is
     * disabled.
     */
    fun create(
        renderModel: ICItemDetailContainerFormula.GridRenderModel,
        footerRenderModel: Option<*>,
        addItemState: UCT<Unit>
    ): ICItemDetailContainerRenderModel {
        val containerRenderModel = renderModel.containerEvent?.gridRenderModel ?: lastContainerRenderModel
        lastContainerRenderModel = containerRenderModel
        @Suppress("UNCHECKED_CAST")
        val footer = footerRenderModel as Option<ICItemDetailFooterModel>
        val footerModel = if (addItemState.isLoading()) footer.map { it.copy(isSaveEnabled = false) } else footer
        return ICItemDetailContainerRenderModel(
            title = renderModel.title,
            saveForLaterRenderModel = renderModel.saveForLaterRenderModel,
            shareItemActionData = renderModel.item?.shareUrl?.takeIf { it.isNotBlank() }?.let { ICShareItem.ActionData(it) },
            footerModel = footerModel,
            containerRenderModel = containerRenderModel,
            onViewAppeared = renderModel.onViewAppeared
        )
    }
}
