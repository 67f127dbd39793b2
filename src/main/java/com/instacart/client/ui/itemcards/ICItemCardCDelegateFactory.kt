package com.instacart.client.ui.itemcards

import android.view.ViewGroup
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.itemcard.ItemCard

/**
 * @param width is in px, defaults to -1 for MATCH_PARENT
 * @param height is in px, defaults to -2 for WRAP_CONTENT
 */
interface ICItemCardCDelegateFactory {
    /**
     * Defaults are the layout param constants, so the card fills the parent's width and wraps its
     * content height unless a px size is passed.
     */
    fun createDelegate(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): ICAdapterDelegate<*, ICTrackableRow<ItemCard.C>>
}
