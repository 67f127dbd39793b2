package com.instacart.client.ui.itemcards

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.design.itemcard.ItemCard

interface ICItemCardLayout {
    val itemCards: List<@JvmSuppressWildcards ICTrackableRow<ItemCard>>

    /**
     * When true, the layout should show a spinner instead of the row data.
     */
    val firstLoad: Boolean

    /**
     * Loading shows whenever there are no cards, even after the first load finishes, so an empty
     * result also shows the spinner.
     */
    fun showLoading(): Boolean {
        return itemCards.isEmpty() || firstLoad
    }
}
