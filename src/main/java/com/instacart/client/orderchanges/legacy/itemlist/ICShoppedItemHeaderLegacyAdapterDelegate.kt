/*
 * Renders a section-title row in a RecyclerView list that holds mixed item types. The delegate
 * claims only its RenderModel items, inflates the section-title layout into a Holder, and on bind
 * copies the model's title into the Holder's single TextView.
 */
package com.instacart.client.orderchanges.legacy.itemlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICShoppedItemHeaderLegacyAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  data class RenderModel(
      val title: String,
      override val id: String
  ) : ICIdentifiable, ICUsesCustomPayload

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__order_changes_row_shopped_item_section_title))
  }

  /**
   * Both casts rely on isForObject having routed only RenderModel items to this delegate; any
   * other item type would throw ClassCastException here.
   */
  override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = viewHolder as Holder
    val item = item as RenderModel
    viewHolder.title.text = item.title
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic_order_changes_title)
  }
}
