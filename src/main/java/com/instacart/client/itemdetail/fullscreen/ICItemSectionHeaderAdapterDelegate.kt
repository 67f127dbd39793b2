/*
 * Shows section header rows in a recycler list. The delegate claims ICItemSectionHeaderModel
 * items, inflates the header layout into a HeaderHolder, and on each bind sets the header's
 * height, alignment, text and visibility. The two heights are pixel values computed once, when the
 * companion object is initialised.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.model.ICItemSectionHeaderModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICItemSectionHeaderAdapterDelegate
  : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is ICItemSectionHeaderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = parent.inflate<View>(R.layout.ic__itemdetail_row_sectionheader)
    return HeaderHolder(view)
  }

  override fun onBind(
    holder: RecyclerView.ViewHolder,
    o: Any,
    i: Int
  ) {
    val viewHolder = holder as HeaderHolder
    val `object` = o as ICItemSectionHeaderModel
    val params = viewHolder.headerTextView.layoutParams as ViewGroup.MarginLayoutParams
    // Tall headers use the 52dp height and others the 36dp height, both already converted to
    // pixels.
    val headerTextHeight = (if (`object`.isTallHeaderShown) TALL_HEADER else SMALL_HEADER).toFloat()
    val heightInPixels = headerTextHeight.toInt()
    if (heightInPixels != params.height) {
      params.height = heightInPixels
      viewHolder.headerTextView.layoutParams = params
    }
    // Same params object as above, so the header's parent must be a FrameLayout; gravity keeps the
    // text at the bottom and takes its horizontal side from the model.
    val flParams = viewHolder.headerTextView.layoutParams as FrameLayout.LayoutParams
    flParams.gravity = Gravity.BOTTOM or `object`.columnHorizontalGravity
    viewHolder.headerTextView.layoutParams = flParams
    viewHolder.headerTextView.text = `object`.label
    // An empty label hides the text view.
    val showHeader = `object`.label.isNotEmpty()
    viewHolder.headerTextView.isVisible = showHeader
  }

  class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerTextView: TextView = itemView.findViewById<TextView>(R.id.ic__itemdetail_text_header)
  }

  companion object {
    @JvmField
    val SMALL_HEADER: Int = ILDisplayUtils.dpToPx(36f)
    @JvmField
    val TALL_HEADER: Int = ILDisplayUtils.dpToPx(52f)
  }
}
