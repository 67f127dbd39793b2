/*
 * Bundles everything the collection hub screen draws (navigation button, header, cart badge, tabs,
 * content list) with a scroll-to-top request id, the view-appeared callback, status-bar style and
 * dialog, meeting the view-event, status-bar and dialog contracts.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICCollectionHubRenderModel(
    val navigationButton: ICNavigationButton?,
    val headerEvent: UCT<ICCollectionHubHeaderRenderModel>,
    val cartBadge: ICCartBadgeRenderModel,
    val tabsEvent: UCT<ICCollectionHubTabsRenderModel>,
    val contentEvent: UCT<List<Any>>,
    val scrollToTopRequestId: Int,
    override val onViewAppeared: () -> Unit,
    internal val isLightStatusBar: Boolean?,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICViewEventListener, ICHasStatusBar, ICHasDialog {
    /**
     * Returns the stored flag whatever the argument is, so a null flag passes through unchanged.
     */
    override fun isLightStatusBar(shouldStyleStatusBar: Boolean) = isLightStatusBar
}
