/*
 * Carries everything the order history screen needs for one render. This includes the top bar
 * configurator, an optional navigation icon, the row content and a loading flag, plus callbacks
 * for paging, pull-to-refresh and lifecycle events. It also exposes a dialog model through
 * ICHasDialog.
 */
package com.instacart.client.orderhistory

import com.instacart.client.shop.topbar.ICShopTopBarConfigurator
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICOrderHistoryRenderModel(
    val topBarConfigurator: ICShopTopBarConfigurator,
    val navigationIcon: ICNavigationIcon?,
    val contentEvent: UCT<List<Any>>,
    val isLoading: Boolean,
    val onLoadNextPage: () -> Unit,
    val onPullToRefresh: () -> Unit,
    val onLifecycleEvent: (ICOrderHistoryFormula.LifecycleEvent) -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog
