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

/**
 * Renders the certified items strip at checkout; unlike the review delegate it does not override
 * itemDiffer, so the base class default applies.
 */
class ICCheckoutCertifiedDeliveryItemsDelegate : ICBindingAdapterDelegate() {

  override fun isForObject(item: Any): Boolean {
    return item is ICCheckoutCertifiedItemsRenderModel
  }

  override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ICBindingViewHolder {
    return ViewHolder(IcCheckoutCertifiedItemsBinding.inflate(inflater, parent, false))
  }

  class ViewHolder(binding: IcCheckoutCertifiedItemsBinding) : ICBindingViewHolder(binding) {
    override fun bind(item: Any, position: Int, payloads: List<Any>) {
      // The smart cast lets the body read item as ICCheckoutCertifiedItemsRenderModel; any other
      // type throws ClassCastException.
      item as ICCheckoutCertifiedItemsRenderModel
      (binding as IcCheckoutCertifiedItemsBinding).run {
        handoffItemsLayout.render(
            ICDeliveryHandoffItemsLayout.RenderModel(
                productImages = item.productImages,
                remainingItemsLabelBuilder = { itemCount ->
                  context.getString(R.string.ic__delivery_handoff_plus_x_more, "$itemCount\n")
                }
            )
        )
      }
    }
  }
}
