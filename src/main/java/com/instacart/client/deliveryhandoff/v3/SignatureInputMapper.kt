/*
 * Maps a signature module to its formula input. The input has a step header from the shared
 * createHandoffStep rules, the placeholder, instructions and alcohol warning copied from the
 * module, and a callback for signature changes. Every update is forwarded through onOptionSelected
 * under module.id, with the signature stored under the module's field.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSignatureData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.func.into
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffSignatureModuleFormula

class SignatureInputMapper(
    private val selections: Map<String, Map<String, Any?>?>,
    private val expandedSection: String?,
    private val firstIncompleteStep: String?,
    private val onRequestExpanded: (String) -> Unit,
    private val onOptionSelected: (StepSelection) -> Unit,
) : (ICModuleInput<ICDeliveryHandoffSignatureData>) -> ICDeliveryHandoffSignatureModuleFormula.Input {

    override fun invoke(input: ICModuleInput<ICDeliveryHandoffSignatureData>): ICDeliveryHandoffSignatureModuleFormula.Input {
        val module = input.module
        // Example: an update of "abc" sends stepValues {field: "abc"}, while "" sends null in
        // place of a map. createHandoffStep treats a step as complete only when selections holds a
        // non-null entry under its id.
        return ICDeliveryHandoffSignatureModuleFormula.Input(
            step = ICDeliveryHandoffRowFactory.createHandoffStep(
                header = ICDeliveryHandoffRowFactory.Header(
                    id = module.id,
                    step = module.data.step,
                    title = module.data.title,
                    completedTitle = module.data.completedTitle
                ),
                selections = selections,
                expandedSection = expandedSection,
                firstIncompleteStep = firstIncompleteStep,
                requestExpanded = into(module.id, onRequestExpanded)
            ),
            placeholder = module.data.placeholder,
            instructions = module.data.instructions,
            alcoholWarning = module.data.alcoholWarning,
            onSignatureUpdated = { signature: String ->
                // A blank signature (the row reports none) leaves the step unanswered.
                onOptionSelected(StepSelection(stepId = module.id, stepValues = signature.takeIf { it.isNotEmpty() }?.let { mapOf(module.data.field to it) }))
            }
        )
    }
}
