package com.instacart.client.crossretailersearch

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.design.atoms.Image
import com.instacart.design.molecules.TabLayout
import com.pelvora.lce.UCE

/**
 * What ICCrossRetailerSearchScreen renders: the query shown in the search bar button, the rows of
 * the current tab, the top bar image and cart badge, and the items/recipes tabs when recipes are on.
 */
data class ICCrossRetailerSearchRenderModel(
    val query: String,
    val rowsEvent: UCE<List<Any>, ICRetryableException>,
    val topImage: Image?,
    val cartBadge: ICCartBadgeRenderModel,
    val tabModel: TabLayout.Model?,
    /** Called with true when the clear icon is tapped, false when the search bar body is tapped. */
    val onSearchBarClicked: ((Boolean) -> Unit)?,
    val onViewAppeared: (() -> Unit)?,
)
