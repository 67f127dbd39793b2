/*
 * Fills a non-interactive input row from its render model: the hint becomes both the input's hint
 * and the overlay's accessibility label, and overlay taps run the model's callback; either cast
 * fails on other types.
 */
package com.instacart.client.authv4.getstarted.delegates

import androidx.viewbinding.ViewBinding

import com.instacart.client.authv4.getstarted.databinding.IcAuthGetStartedNonInteractiveInputBinding
import com.instacart.design.view.ViewUtils

class ICNonInteractiveInputBinder(
    private val binding: ViewBinding
) : (Any) -> Unit {

    override fun invoke(renderModel: Any) {
        val model = renderModel as ICNonInteractiveInputRenderModel
        val binding = binding as IcAuthGetStartedNonInteractiveInputBinding

        binding.input.hint = model.hint
        ViewUtils.setOnClick(binding.tappableOverlay, model.onTap)
        binding.tappableOverlay.contentDescription = model.hint
    }
}
