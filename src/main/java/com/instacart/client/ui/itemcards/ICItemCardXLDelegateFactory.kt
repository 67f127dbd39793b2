/*
 * Declares a factory that builds adapter delegates for rows of extra-large item cards, sized by
 * caller-supplied layout dimensions.
 */
package com.instacart.client.ui.itemcards

import android.view.ViewGroup
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.itemcard.ItemCard

interface ICItemCardXLDelegateFactory {
  /**
   * By default the card wraps its content in height and fills its parent's width.
   */
  fun createDelegate(index: Int? = null, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, width: Int = ViewGroup.LayoutParams.MATCH_PARENT): ICAdapterDelegate<*, ICTrackableRow<ItemCard.XL>>
}
