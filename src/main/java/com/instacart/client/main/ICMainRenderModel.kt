/*
 * Bundles everything the main screen renders into one immutable snapshot. Being a data class, two
 * snapshots compare field by field, but the onDrawerEvent lambda compares by reference, so a new
 * lambda makes otherwise equal snapshots unequal.
 */
package com.instacart.client.main

import arrow.core.Option

import com.instacart.client.cart.drawer.ICCartDrawerRenderModel
import com.instacart.client.drawer.ICDrawerAnalyticEvent
import com.instacart.client.lowstock.ICLowStockModalRenderModel
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT

data class ICMainRenderModel(
    val bootstrapEvent: UCT<ICAppBootstrapData>,
    val fragmentState: FragmentFlowState,
    val cartDrawer: ICCartDrawerRenderModel?,
    val dialogRenderModel: ICDialogRenderModel<*>,
    val lowStockModalState: Option<ICLowStockModalRenderModel>,
    val onDrawerEvent: (ICDrawerAnalyticEvent) -> Unit,
    val isGuest: Boolean
)
