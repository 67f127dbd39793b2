/*
 * Carries the text for a loading row in the reviews list. Its companion also builds the adapter
 * delegate that draws that row.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemratings.impl.databinding.IcReviewLoadingRowBinding
import com.instacart.client.models.ICIdentifiable

data class ICReviewsLoadingRenderModel(
    override val id: String,
    val loadingText: String
) : ICIdentifiable {

    companion object {
        /**
         * Each call returns a new delegate whose view instances inflate the loading row layout
         * once.
         */
        fun Delegate(): ICAdapterDelegate<*, ICReviewsLoadingRenderModel> =
            ICAdapterDelegate.builder<ICReviewsLoadingRenderModel>()
                .build {
                    val binding = IcReviewLoadingRowBinding.inflate(it.inflater, it.parent, false)

                    ICViewInstance(
                        view = binding.root,
                        null,
                        bind = { renderModel ->
                            binding.loadingText.text = renderModel.loadingText
                        }
                    )
                }
    }
}
