/*
 * Shows a checkout row with the product images of certified items, laid out by
 * ICDeliveryHandoffItemsLayout. The adapter routes ICCheckoutCertifiedItemsRenderModel items here,
 * and each holder inflates its own binding. There is no itemDiffer override, so the base class's
 * differ applies.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.core.context
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsRenderModel
import com.instacart.client.deliveryhandoff.databinding.IcCheckoutCertifiedItemsBinding
import com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout
import com.instacart.client.starmarket.R

class ICCheckoutCertifiedDeliveryItemsDelegate : ICBindingAdapterDelegate<IcCheckoutCertifiedItemsBinding, ICCheckoutCertifiedDeliveryItemsDelegate.ViewHolder, ICCheckoutCertifiedItemsRenderModel>() {

  override fun isForObject(item: Any): Boolean {
    return item is ICCheckoutCertifiedItemsRenderModel
  }

  override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
    return ViewHolder(IcCheckoutCertifiedItemsBinding.inflate(inflater, parent, false))
  }

  class ViewHolder(binding: IcCheckoutCertifiedItemsBinding) : ICBindingViewHolder<IcCheckoutCertifiedItemsBinding, ICCheckoutCertifiedItemsRenderModel>(binding) {
    /**
     * Position and payloads are ignored, so every bind, including a partial one, renders the whole
     * layout again from item.
     */
    override fun bind(item: ICCheckoutCertifiedItemsRenderModel, position: Int, payloads: List<Any>) {
      binding.run {
        handoffItemsLayout.render(
            ICDeliveryHandoffItemsLayout.RenderModel(
                productImages = item.productImages,
                remainingItemLabel = { itemCount ->
                  context.getString(R.string.ic__delivery_handoff_plus_x_more, itemCount)
                }
            )
        )
      }
    }
  }
}
