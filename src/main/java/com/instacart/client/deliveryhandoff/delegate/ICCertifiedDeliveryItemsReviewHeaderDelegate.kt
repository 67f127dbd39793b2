/*
 * Shows a header row with a title and an optional subtext above the certified items review. The
 * delegate and its holder are typed on Any, so bind casts each item to RenderModel. That cast
 * relies on isForObject admitting only RenderModel instances.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.deliveryhandoff.databinding.IcCertifiedItemsReviewHeaderBinding
import com.instacart.client.models.ICIdentifiable

class ICCertifiedDeliveryItemsReviewHeaderDelegate : ICBindingAdapterDelegate<IcCertifiedItemsReviewHeaderBinding, ICCertifiedDeliveryItemsReviewHeaderDelegate.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer(): ICDiffer<*> {
    return ICIdentifiableDiffer
  }

  override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
    return ViewHolder(IcCertifiedItemsReviewHeaderBinding.inflate(inflater, parent, false))
  }

  class ViewHolder(binding: IcCertifiedItemsReviewHeaderBinding) : ICBindingViewHolder<IcCertifiedItemsReviewHeaderBinding, Any>(binding) {
    override fun bind(item: Any, position: Int, payloads: List<Any>) {
      // Throws ClassCastException if an item of another type ever reaches this holder.
      val model = item as RenderModel
      (binding as IcCertifiedItemsReviewHeaderBinding).run {
        text.text = model.text
        // The subtext is passed as nullable, and showOrHide sets the view from it, including when
        // it is null.
        subtext.showOrHide(model.subtext)
      }
    }
  }

  /**
   * id satisfies ICIdentifiable, which the ICIdentifiableDiffer from itemDiffer works with.
   */
  data class RenderModel(
      override val id: String,
      val text: String,
      val subtext: String?
  ) : ICIdentifiable
}
