/*
 * Maps an item review module to its formula input: a step header, one product image per item, the
 * instructions, and a button whose text and action depend on the item count. The header is built
 * inline with the same title, completion and expansion rules as
 * ICDeliveryHandoffRowFactory.createHandoffStep. It also adds a header action that runs the
 * module's review action through input.onClickAction.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffReviewData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.func.into
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffItemReviewModuleFormula

class ItemReviewInputMapper(
    private val selections: Map<String, Map<String, Any?>?>,
    private val expandedSection: String?,
    private val firstIncompleteStep: String?,
    private val onRequestExpanded: (String) -> Unit,
    private val onOptionSelected: (StepSelection) -> Unit,
) : (ICModuleInput<ICDeliveryHandoffReviewData>) -> ICDeliveryHandoffItemReviewModuleFormula.Input {

    override fun invoke(input: ICModuleInput<ICDeliveryHandoffReviewData>): ICDeliveryHandoffItemReviewModuleFormula.Input {
        val module = input.module
        val buttonText: String
        val onButtonClick: () -> Unit
        // With more than five items the button opens the review action instead of confirming directly.
        if (module.data.items.size > 5) {
            // Example: six items show reviewAction.label and pass reviewAction.action to
            // input.onClickAction, while exactly five items fall to the else branch.
            buttonText = module.data.reviewAction.label
            onButtonClick = into(module.data.reviewAction.action, input.onClickAction)
        } else {
            // Confirming records this module's field as true, the same shape the ID verification
            // step sends.
            buttonText = module.data.confirmActionText
            onButtonClick = {
                onOptionSelected(StepSelection(stepId = module.id, stepValues = mapOf(module.data.field to true)))
            }
        }

        val sectionId = module.id
        val headerTitle = ICDeliveryHandoffRowFactory.Header(
            id = sectionId,
            step = module.data.step,
            title = module.data.title,
            completedTitle = module.data.completedTitle,
        )
        val isSelected = sectionId == expandedSection
        val isSkipExpanded = sectionId == firstIncompleteStep
        // Only presence matters: any non-null entry, even an empty map, marks the step complete.
        val selectedSelection = selections[sectionId]
        val isSelectedComplete = selectedSelection != null
        // Gives the same result as createHandoffStep's completedTitle ?: title for a complete
        // step.
        val stepTitle = if (isSelectedComplete && headerTitle.completedTitle != null) headerTitle.completedTitle else headerTitle.title
        // The header action is set whatever the item count, so the review can be opened from the
        // header even when the button confirms directly.
        val header = ICDeliveryHandoffStep(
            id = sectionId,
            stepNumber = headerTitle.step ?: "",
            stepName = stepTitle,
            isComplete = isSelectedComplete,
            isExpanded = isSelected,
            requestExpanded = if (isSelectedComplete || isSkipExpanded || isSelected) into(module.id, onRequestExpanded) else null,
            headerAction = { input.onClickAction(module.data.reviewAction.action) }
        )

        return ICDeliveryHandoffItemReviewModuleFormula.Input(
            step = header,
            productImages = module.data.items.map { it.image },
            instructions = module.data.instructions,
            buttonText = buttonText,
            onButtonClick = onButtonClick
        )
    }
}
