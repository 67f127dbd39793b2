package com.instacart.client.browsetab

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same offset on every side of each browse grid item.
 */
class ICBrowseItemOffsetDecoration(
  private val itemOffset: Int
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(itemOffset, itemOffset, itemOffset, itemOffset)
  }
}
