/*
 * ViewPager2 adapter with one page per tab that moves a single shared RecyclerView into the page
 * at currentPosition. Binding that page puts the list into its wrapper. Binding any other page
 * empties and hides its wrapper. Callers set currentPosition and then request a rebind.
 */
package com.instacart.client.collections

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.starmarket.R

class ICViewPagerAdapter(
    parent: ViewGroup,
    val size: Int,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var currentPosition: Int = 0

  override fun getItemCount() = size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Safe cast, since onCreateViewHolder only creates this ViewHolder type.
    val vh = holder as ViewHolder
    if (position == currentPosition) {
      (vh.recyclerView.parent as? ViewGroup)?.removeAllViews()
      vh.wrapper.addView(vh.recyclerView)
      vh.recyclerView.scrollToPosition(0)
      vh.wrapper.visibility = View.VISIBLE
    } else {
      vh.wrapper.removeAllViews()
      vh.wrapper.visibility = View.GONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
        wrapper = parent.inflate(R.layout.ic__tab_view_recycler_wrapper) as ViewGroup,
        recyclerView = recyclerView
    )
  }

  class ViewHolder(
      val wrapper: ViewGroup,
      val recyclerView: RecyclerView
  ): RecyclerView.ViewHolder(wrapper)
}
