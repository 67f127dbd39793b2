/*
 * Immutable row model holding item cards, paging flags and a next-page callback; StandaloneBinder
 * reads it to decide whether the inner list shows a placeholder or the cards.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.itemcard.ItemCard

data class ICItemCardStandalone(
    override val id: String = "",
    val firstLoad: Boolean = false,
    val itemCards: List<ICTrackableRow<ItemCard>> = emptyList(),
    val isLoadingMore: Boolean = false,
    val backgroundColor: Color? = null,
    val canLoadMore: Boolean = false,
    val onLoadNextPage: () -> Unit = {}
) : ICIdentifiable {

    // True when no cards exist or firstLoad is set, so three cards with firstLoad true still
    // yields true.
    fun showLoading(): Boolean {
        return itemCards.isEmpty() || firstLoad
    }
}
