/*
 * Builds the adapter delegate for rating summary rows, keyed on the render model class. Each
 * created row inflates its binding once, and the bind lambda then copies each model's key,
 * distribution and count onto that same binding, so reused rows show fresh values.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemratings.impl.databinding.IcItemdetailRatingSummaryRowBinding

class ICItemDetailRatingSummaryDelegateFactoryImpl : ICItemDetailRatingSummaryDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICItemDetailRatingSummaryRenderModel> {
        val builder = ICAdapterDelegate.builder(ICItemDetailRatingSummaryRenderModel::class.java, null)
        builder.differ = null
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        return builder.build {
            // Inflated without attaching to the parent, because the list attaches row views
            // itself.
            val binding = IcItemdetailRatingSummaryRowBinding.inflate(it.inflater, it.parent, false)
            ICViewInstance(
                binding.root,
                null,
                bind = { data: ICItemDetailRatingSummaryRenderModel ->
                    binding.key.setText(data.ratingKey.toString())
                    binding.progressBar.progress = data.ratingDistribution
                    binding.ratingCount.setText(data.ratingCount)
                }
            )
        }
    }
}
