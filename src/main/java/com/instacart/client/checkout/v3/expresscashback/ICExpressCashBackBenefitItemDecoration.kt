package com.instacart.client.checkout.v3.expresscashback

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.dpToPx

/**
 * Spaces the cash back benefits apart: every benefit after the first gets a gap above it.
 */
class ICExpressCashBackBenefitItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
  private val spacing = 8.dpToPx(context.resources.displayMetrics).toInt()

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.getChildAdapterPosition(view) > 0) {
      outRect.top = spacing
    }
  }
}
