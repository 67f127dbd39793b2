/*
 * Creates the view for a postal code row. It inflates the layout and configures the postal code
 * input once, then returns a view instance whose bind function renders each later row into that
 * same binding.
 */
package com.instacart.client.address.details.ui

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.address.management.databinding.IcAddressManagementPostalCodeRowBinding
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.inputs.Input

class ICPostalCodeRowBuilder : (ICViewArguments) -> ICViewInstance<ICPostalCodeRow> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICPostalCodeRow> {
        // With attachToParent false, the parent only supplies layout parameters, so the caller
        // must add the root view itself.
        val binding = IcAddressManagementPostalCodeRowBinding.inflate(arguments.inflater, arguments.parent, false)
        // The render function is built once per inflated view and reused on every bind.
        val renderInput = ICInputRenderModel.configureInput(binding.root.findViewById<Input>(R.id.postal_code_input))

        return ICViewInstance(
            binding.root,
            null,
            bind = ICPostalCodeRowBindRender(
                renderInput = renderInput, binding = binding
            )
        )
    }
}
