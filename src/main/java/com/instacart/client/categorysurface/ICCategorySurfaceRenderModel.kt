/*
 * Holds what a category surface screen shows, including title, cart badge, content list state and
 * optional tabs and header, and answers back-press and status-bar queries from its own fields.
 */
package com.instacart.client.categorysurface

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.design.molecules.TabLayout
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICCategorySurfaceRenderModel(
    val title: String,
    val cartBadge: ICCartBadgeRenderModel,
    val contentEvent: UCT<List<Any>>,
    val tabModel: TabLayout.Model?,
    val header: ICCollectionHubHeaderRenderModel?,
    val isLightStatusBar: Boolean?,
    val backCallback: () -> Unit,
    val scrollToTopId: Int?
) : BackCallback, ICHasStatusBar {

    /**
     * Ignores defaultValue, so a null isLightStatusBar is passed on as null.
     */
    override fun isLightStatusBar(defaultValue: Boolean): Boolean? {
        return isLightStatusBar
    }

    /**
     * Runs backCallback and always reports the press as handled by returning true.
     */
    override fun onBackPressed(): Boolean {
        backCallback()
        return true
    }
}
