/*
 * Renders a combo header row in a recycler list: onCreate inflates the combo header layout into a
 * Holder, isForObject claims only RenderModel items, and onBind copies the subtitle and discount
 * text into that holder's views.
 */
package com.instacart.client.orderahead.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

internal class ICConfigurableItemComboHeaderAdapterDelegate :
  ICAdapterDelegate<ICConfigurableItemComboHeaderAdapterDelegate.Holder, ICConfigurableItemComboHeaderAdapterDelegate.RenderModel>() {

  /**
   * The defaults give an empty subtitle and no discount, which hides the badge.
   */
  data class RenderModel(
      val subtitle: String = "",
      val discount: String? = null
  )

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val subtitle = itemView.findViewById<View>(R.id.ic__configurable_item_combo_subtitle_text) as TextView
    val discountBadge = itemView.findViewById<View>(R.id.ic__configurable_item_combo_discount) as Chip
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(
      ICViewGroups.inflate(parent, R.layout.ic__configurable_item_combo_header_view)
    )
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onBind(holder: Holder, model: RenderModel, position: Int) {
    holder.subtitle.text = model.subtitle
    // A null discount hides the badge with GONE so it takes no space; any non-null value, even an
    // empty one, shows it.
    holder.discountBadge.visibility = if (model.discount == null) View.GONE else View.VISIBLE
    holder.discountBadge.text = model.discount
  }
}
