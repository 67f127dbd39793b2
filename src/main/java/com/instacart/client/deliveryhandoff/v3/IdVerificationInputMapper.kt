/*
 * Maps an ID verification module to its formula input. The input has a step header built with the
 * shared createHandoffStep rules, the instructions and button text copied from the module, and an
 * onConfirm callback. Confirming reports this module's field as true through onOptionSelected, and
 * that is the only value this step sends.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffIdVerificationData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.func.into
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffIdVerificationModuleFormula

class IdVerificationInputMapper(
    private val selections: Map<String, Map<String, Any?>?>,
    private val expandedSection: String?,
    private val firstIncompleteStep: String?,
    private val onRequestExpanded: (String) -> Unit,
    private val onOptionSelected: (StepSelection) -> Unit,
) : (ICModuleInput<ICDeliveryHandoffIdVerificationData>) -> ICDeliveryHandoffIdVerificationModuleFormula.Input {

    override fun invoke(input: ICModuleInput<ICDeliveryHandoffIdVerificationData>): ICDeliveryHandoffIdVerificationModuleFormula.Input {
        val module = input.module
        // If the receiver stores that selection under module.id, the next mapping pass sees a
        // non-null entry, so createHandoffStep marks the step complete and shows completedTitle
        // when one is given.
        return ICDeliveryHandoffIdVerificationModuleFormula.Input(
            step = ICDeliveryHandoffRowFactory.createHandoffStep(
                header = ICDeliveryHandoffRowFactory.Header(
                    id = module.id,
                    step = module.data.step,
                    title = module.data.title,
                    completedTitle = module.data.completedTitle,
                ),
                selections = selections,
                expandedSection = expandedSection,
                firstIncompleteStep = firstIncompleteStep,
                requestExpanded = into(module.id, onRequestExpanded)
            ),
            instructions = module.data.instructions,
            buttonText = module.data.buttonText,
            onConfirm = {
                onOptionSelected(StepSelection(stepId = module.id, stepValues = mapOf(module.data.field to true)))
            }
        )
    }
}
