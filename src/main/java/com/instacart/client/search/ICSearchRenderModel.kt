/*
 * Holds what the search screen renders: title, retailer image and description, cart badge and a
 * loading-more flag, plus callbacks for paging, search bar, filter and retailer taps.
 * onViewAppeared fulfils ICViewEventListener.
 */
package com.instacart.client.search

import android.content.Context
import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.atoms.Image
import com.instacart.design.icon.IconResource
import com.pelvora.lce.UCT

data class ICSearchRenderModel(
    val title: String,
    val retailerImage: Image?,
    val retailerContentDescription: String,
    val cartBadgeRenderModel: ICCartBadgeRenderModel,
    val isLoadingMore: Boolean,
    val onCreateFilterIcon: (Context) -> IconResource,
    val onLoadNextPage: () -> Unit,
    val onSearchBarClicked: (Boolean) -> Unit,
    val onFilterIconSelected: () -> Unit,
    val onRetailerClicked: (() -> Unit)?,
    val listEvent: UCT<ListEvent>,
    override val onViewAppeared: () -> Unit
) : ICViewEventListener {
    /**
     * Carries the rows to show together with the item card config, which may be null.
     */
    data class ListEvent(
        val itemCardConfig: ICItemCardConfig?,
        val rows: List<Any>
    )
}
