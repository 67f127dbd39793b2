/*
 * Bundles what the drawer screen renders: the item list wrapped in UCT, an optional
 * visibility-change callback, and the dialog state exposed through ICHasDialog.
 */
package com.instacart.client.drawer.model

import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICNavigationDrawerRenderModel(
    val items: UCT<List<Any>>,
    val onDrawerVisibilityChanged: ((ICNavigationDrawerVisibility) -> Unit)?,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog
