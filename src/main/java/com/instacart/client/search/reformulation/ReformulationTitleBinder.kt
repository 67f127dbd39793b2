/*
 * Fills the results header view from a RenderModel. The header is clickable only when the model
 * carries a listener, and the title and subtitle are shown through ICTextViews.
 */
package com.instacart.client.search.reformulation

import com.instacart.client.search.reformulation.ICReformulationTitleAdapterDelegate.RenderModel
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.search.databinding.IcSearchReformulationTitleBinding

class ReformulationTitleBinder(private val binding: ViewBinding) : (RenderModel) -> Unit {
    override operator fun invoke(model: RenderModel) {
        // The cast throws ClassCastException unless the factory handed over an
        // IcSearchReformulationTitleBinding, which ReformulationTitleViewFactory does.
        val binding = binding as IcSearchReformulationTitleBinding
        // With a null listener the root is disabled, so a header with no action ignores touches.
        binding.rootView.isEnabled = model.onClickListener != null
        binding.rootView.setOnClickListener(model.onClickListener)
        ICTextViews.showText(binding.title, model.title)
        ICTextViews.showText(binding.subtitle, model.subtitle)
    }
}
