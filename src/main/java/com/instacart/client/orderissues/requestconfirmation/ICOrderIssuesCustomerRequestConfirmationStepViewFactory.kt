/*
 * Creates the view for one next-step row: it inflates the step layout and returns a view instance
 * whose bind callback writes the step's description into the text view.
 */
package com.instacart.client.orderissues.requestconfirmation

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderissues.databinding.IcOrderIssuesConfirmationStepBinding

class ICOrderIssuesCustomerRequestConfirmationStepViewFactory : (ICViewArguments) -> ICViewInstance<ICOrderIssuesCustomerRequestConfirmationStepRenderModel> {
    override fun invoke(input: ICViewArguments): ICViewInstance<ICOrderIssuesCustomerRequestConfirmationStepRenderModel> {
        // With attachToParent false, inflation does not add the root to the parent, so it is
        // handed back unattached.
        val binding = IcOrderIssuesConfirmationStepBinding.inflate(input.inflater, input.parent, false)
        
        // The same binding serves every step bound to this instance, so each bind overwrites the
        // previous description.
        return ICViewInstance(binding.root, null) { step ->
            binding.description.text = step.stepDescription
        }
    }
}
