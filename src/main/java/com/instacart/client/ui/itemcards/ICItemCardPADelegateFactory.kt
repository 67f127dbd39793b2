package com.instacart.client.ui.itemcards

import android.view.ViewGroup
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.itemcard.ItemCard

/**
 * Builds the delegate for promoted-aisles (PA) item cards; implementations carry their own
 * dependencies.
 */
interface ICItemCardPADelegateFactory {
    /**
     * Width and height are in px or layout param constants; by default the card fills the
     * parent's width and wraps its content height.
     */
    fun createDelegate(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): ICAdapterDelegate<*, ICTrackableRow<ItemCard.PA>>
}
