/*
 * Shows a list row for reviewing certified delivery items: product image thumbnails, an
 * instructions text and a button. The adapter routes only RenderModel items here and inflates one
 * binding per view holder. On each bind, the holder copies every field of the model into its
 * views. Diffing goes through ICIdentifiableDiffer, which RenderModel supports by exposing an id.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.context
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.deliveryhandoff.databinding.IcModuleRowCertifiedDeliveryItemReviewBinding
import com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCertifiedDeliveryItemsDelegate : ICBindingAdapterDelegate<IcModuleRowCertifiedDeliveryItemReviewBinding, ICCertifiedDeliveryItemsDelegate.ViewHolder, ICCertifiedDeliveryItemsDelegate.RenderModel>() {

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer(): ICDiffer<RenderModel> {
    return ICIdentifiableDiffer
  }

  override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
    // Passing false for attachToParent leaves attaching the view to the RecyclerView.
    return ViewHolder(IcModuleRowCertifiedDeliveryItemReviewBinding.inflate(inflater, parent, false))
  }

  class ViewHolder(binding: IcModuleRowCertifiedDeliveryItemReviewBinding) : ICBindingViewHolder<IcModuleRowCertifiedDeliveryItemReviewBinding, RenderModel>(binding) {

    override fun bind(model: RenderModel, position: Int, payloads: List<Any>) {
      binding.run {
        itemReview.render(
            ICDeliveryHandoffItemsLayout.RenderModel(
                productImages = model.productImages,
                remainingItemLabel = { itemCount ->
                  context.getString(R.string.ic__delivery_handoff_plus_x_more, "$itemCount")
                }
            )
        )
        instructions.text = model.instructions
        button.text = model.buttonText
        // The listener is reassigned on every bind, so a recycled row runs the current model's
        // callback rather than an earlier one.
        button.setOnClickListener(model.onClick)
      }
    }
  }

  /**
   * As a data class, equality also compares the onClick lambda, so two models with identical text
   * but different lambda instances are not equal.
   */
  data class RenderModel(
      override val id: String,
      val productImages: List<@JvmSuppressWildcards ICImageModel>,
      val instructions: String,
      val buttonText: String,
      val onClick: () -> Unit
  ) : ICIdentifiable
}
