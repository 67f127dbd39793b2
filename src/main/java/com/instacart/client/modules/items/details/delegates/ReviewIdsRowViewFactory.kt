/*
 * Builds a view instance for a review ids row by inflating its layout and pairing the root with a
 * binder that fills it from a model.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowTabReviewIdsBinding

internal class ReviewIdsRowViewFactory : (ICViewArguments) -> ICViewInstance<ICItemDetailTabReviewIdsRowRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICItemDetailTabReviewIdsRowRenderModel> {
    // Passing false leaves attaching to the list; the parent only supplies layout parameters.
    val binding = IcItemdetailRowTabReviewIdsBinding.inflate(arguments.inflater, arguments.parent, false)
    // The binder keeps this binding, so each later bind reuses the same views.
    return ICViewInstance(binding.root, null, bind = ReviewIdsRowBinder(binding))
  }
}
