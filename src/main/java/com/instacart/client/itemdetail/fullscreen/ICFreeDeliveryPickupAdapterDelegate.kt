/*
 * Shows a row stating free delivery or free pickup. onCreate inflates the row and caches its text
 * view in the holder; onBind picks the string from the model's mode.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.resources
import com.instacart.client.itemdetail.model.ICFreeDeliveryPickupModel
import com.instacart.client.starmarket.R

internal class ICFreeDeliveryPickupAdapterDelegate : ICAdapterDelegate<ICFreeDeliveryPickupAdapterDelegate.Holder, ICFreeDeliveryPickupModel>() {
  override fun isForObject(item: Any): Boolean =
      item is ICFreeDeliveryPickupModel

  override fun onCreate(parent: ViewGroup): Holder =
      Holder(parent.inflate(R.layout.ic__itemdetail_row_free_delivery_pickup))

  override fun onBind(holder: Holder, model: ICFreeDeliveryPickupModel, position: Int) {
    // Used as an expression, this when must cover every Mode value, so a new mode needs its own
    // branch and string here.
    holder.text.text = when (model.mode) {
      ICFreeDeliveryPickupModel.Mode.DELIVERY -> holder.resources.getString(R.string.ic__browse_text_item_details_free_delivery)
      ICFreeDeliveryPickupModel.Mode.PICKUP -> holder.resources.getString(R.string.ic__browse_text_item_details_free_pickup)
    }
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder so binds do not repeat the view search.
     */
    val text: TextView = itemView.findViewById(R.id.ic__itemdetail_free_service_type_text)
  }
}
