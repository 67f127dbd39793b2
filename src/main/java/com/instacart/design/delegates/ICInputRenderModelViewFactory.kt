/*
 * Inflates the input row layout without attaching it to the parent and configures its root Input
 * one time. It returns a view instance whose bind step sends each model through the resulting
 * render function.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcInputRowBinding

internal class ICInputRenderModelViewFactory : (ICViewArguments) -> ICViewInstance<ICInputRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICInputRenderModel> {
        val binding = IcInputRowBinding.inflate(
            arguments.inflater,
            arguments.parent,
            false
        )
        val input = binding.root

        // Each created view gets exactly one configuration, so rebinding a recycled view reuses
        // its listeners instead of adding new ones.
        val renderInput = ICInputRenderModel.configureInput(input)

        return ICViewInstance(
            view = binding.root,
            bind = BindRenderFunction(binding = binding, renderInput = renderInput)
        )
    }
}
