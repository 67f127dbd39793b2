/*
 * Immutable screen state with a header, cart badge, list content wrapped in UCT, and optional back
 * handling.
 */
package com.instacart.client.recipes.collection

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICRecipesCollectionRenderModel(
    val headerText: String,
    val cartBadge: ICCartBadgeRenderModel,
    val contentEvent: UCT<List<Any>>,
    val backCallback: BackCallback?
) : BackCallback {
    /**
     * Returns false when backCallback is null, reporting the back press as not handled.
     */
    override fun onBackPressed(): Boolean = backCallback?.onBackPressed() ?: false
}
