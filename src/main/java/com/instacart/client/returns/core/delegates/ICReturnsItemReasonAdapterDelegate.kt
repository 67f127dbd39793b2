/*
 * Renders a tappable row that shows a label and an action label, and tapping anywhere on the row
 * runs the model's callback. The adapter routes any RenderModel item here. onCreate inflates the
 * binding into a ViewHolder, and onBind casts the holder and item back to those concrete types
 * before filling the two text views.
 */
package com.instacart.client.returns.core.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.returns.databinding.IcReturnsItemReasonDelegateBinding
import com.instacart.client.starmarket.R

class ICReturnsItemReasonAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun itemDiffer(): ICDiffer<*> = ICIdentifiableDiffer

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(IcReturnsItemReasonDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  /**
   * The casts rely on isForObject having matched. A holder or item of another type would throw
   * ClassCastException here.
   */
  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
    holder as ViewHolder
    item as RenderModel

    holder.binding.sectionLabel.text = item.label
    holder.binding.sectionAction.text = item.actionLabel
    // The listener is set again on every bind, so a recycled row runs the callback of the item
    // currently shown.
    holder.binding.icReturnsItemReasonRow.setOnClickListener(item.onAction)
  }

  data class RenderModel(
      override val id: String,
      val label: String,
      val actionLabel: String,
      val onAction: () -> Unit
  ) : ICIdentifiable

  class ViewHolder(val binding: IcReturnsItemReasonDelegateBinding) : RecyclerView.ViewHolder(binding.root)
}
