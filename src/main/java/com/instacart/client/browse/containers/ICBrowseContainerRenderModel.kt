/*
 * Holds everything the browse container screen needs to draw one state: title, toolbar, an
 * optional cart badge, grid, sort dialog, filter screen and top filter icon, the search hint, and
 * the back, view-appeared and close-tracking callbacks.
 */
package com.instacart.client.browse.containers

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.instacart.client.modules.filters.screen.ICContainerFilterRenderModel
import com.instacart.client.sort.ICSortDialogRenderModel
import com.instacart.formula.android.BackCallback

/**
 * Back handling is delegated to onBackPressed, so calling onBackPressed() on this model runs the
 * handler the generator built.
 */
data class ICBrowseContainerRenderModel(
    val titleRenderModel: ICContainerTitleRenderModel,
    val toolbarRenderModel: ICBrowseContainerToolbarRenderModel,
    val cartBadge: ICCartBadgeRenderModel?,
    val containerRenderModel: ICContainerGridRenderModel?,
    val sortDialog: ICSortDialogRenderModel?,
    val filterRenderModel: ICContainerFilterRenderModel?,
    val topFilterIconRenderModel: ICBrowseTopFilterIconRenderModel?,
    val searchHint: String,
    val onBackPressed: BackCallback,
    override val onViewAppeared: () -> Unit,
    override val trackCloseEvent: () -> Unit,
) : ICHasCloseAnalytics, ICViewEventListener, BackCallback by onBackPressed
