/*
 * Builds the adapter delegate for a review heading row. Each view instance inflates the heading
 * layout once, then its bind lambda copies the model's rating, title and review date onto that
 * row's views.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemratings.applyRatingDrawableTint
import com.instacart.client.itemratings.impl.databinding.IcItemdetailReviewHeadingRowBinding

class ICItemDetailReviewHeaderDelegateFactoryImpl : ICItemDetailReviewHeaderDelegateFactory {

    override fun createDelegate(): ICAdapterDelegate<*, ICItemDetailReviewHeadingRenderModel> =
        ICAdapterDelegate.builder<ICItemDetailReviewHeadingRenderModel>()
            .build {
                // Passing false inflates the row without attaching it to the parent, so the
                // recycler view can attach it itself.
                val binding = IcItemdetailReviewHeadingRowBinding.inflate(it.inflater, it.parent, false)

                // Each bind reapplies the rating bar tint before setting the rating, so every
                // reused row is tinted.
                ICViewInstance(
                    view = binding.root,
                    null,
                    bind = {
                        binding.ratingBar.applyRatingDrawableTint()
                        binding.ratingBar.rating = it.rating
                        binding.title.text = it.title
                        binding.reviewDate.text = it.reviewDate
                    }
                )
            }
}
