package com.instacart.client.itemdetail.container

import arrow.core.Option
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.itemdetail.actions.ICShareItem
import com.instacart.client.itemdetails.footer.ICItemDetailFooterModel

/**
 * What an item detail screen renders: its title, the toolbar's favorite and share buttons, the
 * footer and the container grid. A null grid model leaves the grid as last rendered.
 */
data class ICItemDetailContainerRenderModel(
    val title: String,
    val saveForLaterRenderModel: ICSaveForLaterButtonRenderModel?,
    val shareItemActionData: ICShareItem.ActionData?,
    val footerModel: Option<ICItemDetailFooterModel>,
    val containerRenderModel: ICContainerGridRenderModel?,
    val onViewAppeared: (() -> Unit)?
)
