/*
 * Copies each of the model's four texts into the matching view of the held binding, overwriting
 * whatever a recycled row last showed.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.item.details.databinding.IcItemdetailRowTabReviewIdsBinding

internal class ReviewIdsRowBinder(
  private val binding: IcItemdetailRowTabReviewIdsBinding
) : (ICItemDetailTabReviewIdsRowRenderModel) -> Unit by { model: ICItemDetailTabReviewIdsRowRenderModel ->
  binding.run {
    rating.text = model.rating
    review.text = model.review
    author.text = model.author
    reviewCount.text = model.reviewCount
  }
}
