/*
 * Builds the rows for one consultation step of the delivery handoff list: a top spacer, the step
 * header, an option row only while the step is expanded, a bottom border, and a closing spacer.
 * The formula is stateless, so the rows depend only on Input. Every id includes the step id, so
 * several steps can share one list without clashing.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.delegate.ICContactlessConsultationRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepBottomDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffConsultationModuleFormula : StatelessFormula<ICDeliveryHandoffConsultationModuleFormula.Input, List<Any>>() {
    /**
     * listOfNotNull drops the null entry, so a collapsed step gives four rows and an expanded one
     * gives five.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> = Evaluation(
        listOfNotNull(
            ICSpaceAdapterDelegate.RenderModel(
                id = "top space ${input.step.id}",
                width = Dimension.Dp(0),
                height = Dimension.Dp(8),
                color = R.color.ic__transparent
            ),
            ICDeliveryHandoffStepHeaderRowDelegate.RenderModel(
                id = "header: ${input.step.id}",
                step = input.step
            ),
            if (input.step.isExpanded) {
                // This id is the bare step id, while the other rows add a prefix, so the ids stay
                // distinct. On a click, the row is tracked first and then the option's serverValue
                // goes to the callback.
                ICContactlessConsultationRowDelegate.RenderModel(
                    id = input.step.id,
                    options = input.options,
                    onClicked = { selectedOption ->
                        input.trackSelection()
                        input.onSelectedOption(selectedOption.serverValue)
                    }
                )
            } else null,
            ICDeliveryHandoffStepBottomDelegate.RenderModel(
                id = "bottom border ${input.step.id}"
            ),
            ICSpaceAdapterDelegate.RenderModel(
                id = "bottom space ${input.step.id}",
                width = Dimension.Dp(0),
                height = Dimension.Dp(8)
            )
        )
    )

    data class Input(
        val step: ICDeliveryHandoffStep,
        val options: List<ICContactlessConsultationRowDelegate.Option>,
        val onSelectedOption: (String) -> Unit,
        val trackSelection: () -> Unit,
        val selectedValue: String?
    )
}
