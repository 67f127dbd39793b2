/*
 * Maps a relationship module to its formula input. The step is always shown expanded, has no
 * expand request or header action, and keeps module.data.title as its name even when complete.
 * Choosing goes through a dialog: the input carries a callback that opens it with the module's
 * options, title, instructions and button text. The current answer is shown as the label of the
 * matching option.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRelationshipData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.func.into
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffRelationshipModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICRelationshipDialogOptions

class RelationshipInputMapper(
    private val selections: Map<String, Map<String, Any?>?>,
    private val factory: ICDeliveryHandoffRowFactory,
    private val onShowRelationshipDialog: (ICRelationshipDialogOptions) -> Unit,
) : (ICModuleInput<ICDeliveryHandoffRelationshipData>) -> ICDeliveryHandoffRelationshipModuleFormula.Input {

    override fun invoke(input: ICModuleInput<ICDeliveryHandoffRelationshipData>): ICDeliveryHandoffRelationshipModuleFormula.Input {
        val module = input.module
        // A missing entry, a missing field or a non-String value all become "", which usually
        // leaves selectedRelationship as "". Example: {"r1": {"relation": "neighbor"}} with an
        // option of value "neighbor" labelled "Neighbor" shows "Neighbor".
        val value = selections[module.id]?.get(module.data.field) as? String ?: ""
        return ICDeliveryHandoffRelationshipModuleFormula.Input(
            step = ICDeliveryHandoffStep(
                id = module.id,
                stepNumber = module.data.step ?: "",
                stepName = module.data.title,
                isComplete = selections[module.id] != null,
                isExpanded = true,
                requestExpanded = null,
                headerAction = null,
            ),
            onShowRelationshipDialog = into(
                ICRelationshipDialogOptions(
                    options = module.data.options,
                    title = module.data.title,
                    instructions = module.data.instructions,
                    buttonText = module.data.buttonText
                ),
                onShowRelationshipDialog
            ),
            trackSelection = into(module, { module -> factory.deliveryHandoffAnalytics.trackModuleEvent(module, "select") }),
            selectedRelationship = module.data.options.firstOrNull { it.value == value }?.label ?: ""
        )
    }
}
