/*
 * Inflates the load-more button layout and returns a view instance whose bind step hands the
 * current model's onClick to the button's click listener each time a model is bound.
 */
package com.instacart.client.search

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.search.databinding.IcSearchLoadMoreButtonBinding

class ICSearchLoadMoreButtonViewFactory : (ICViewArguments) -> ICViewInstance<ICSearchLoadMoreButtonRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICSearchLoadMoreButtonRenderModel> {
        // Passing false applies the parent's layout params without attaching the view, so
        // attaching is left to the caller.
        val binding = IcSearchLoadMoreButtonBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = { model: ICSearchLoadMoreButtonRenderModel ->
                binding.loadMoreButton.setOnClickListener(model.onClick)
            }
        )
    }
}
