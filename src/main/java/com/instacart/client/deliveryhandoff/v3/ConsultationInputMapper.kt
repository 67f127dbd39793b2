/*
 * Turns one consultation module into the consultation formula's input: a step header from
 * ICDeliveryHandoffRowFactory.createHandoffStep, the module's options with the current answer
 * marked, and callbacks for choosing and tracking. The current answer is read from the shared
 * selections map by module id and then by the module's field. A choice goes back through
 * onOptionSelected under the same keys, so the next mapping pass can mark it.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffConsultationData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.func.into
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.delegate.ICContactlessConsultationRowDelegate
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffConsultationModuleFormula

class ConsultationInputMapper(
    private val selections: Map<String, Map<String, Any?>?>,
    private val expandedSection: String?,
    private val firstIncompleteStep: String?,
    private val onRequestExpanded: (String) -> Unit,
    private val factory: ICDeliveryHandoffRowFactory,
    private val onOptionSelected: (StepSelection) -> Unit,
) : (ICModuleInput<ICDeliveryHandoffConsultationData>) -> ICDeliveryHandoffConsultationModuleFormula.Input {

    override fun invoke(input: ICModuleInput<ICDeliveryHandoffConsultationData>): ICDeliveryHandoffConsultationModuleFormula.Input {
        val module = input.module
        // Null when the step has no entry, the field is absent or the value is not a String. For
        // example, selections {"c1": {"pref": "door"}} with field "pref" gives "door".
        val selected = (selections[module.id]?.get(module.data.field) as? String)
        // Each option's isSelected is set by comparing it with that answer. Choosing an option
        // sends a StepSelection holding only this module's field, such as {"pref": "door"}.
        return ICDeliveryHandoffConsultationModuleFormula.Input(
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
            options = module.data.options.map { option ->
                ICContactlessConsultationRowDelegate.Option(
                    serverValue = option.value,
                    text = option.labels,
                    isSelected = option.value == selected
                )
            },
            onSelectedOption = { value ->
                onOptionSelected(StepSelection(module.id, mapOf(module.data.field to value)))
            },
            trackSelection = into(module, { module -> factory.deliveryHandoffAnalytics.trackModuleEvent(module, "select") }),
            selectedValue = selected
        )
    }
}
