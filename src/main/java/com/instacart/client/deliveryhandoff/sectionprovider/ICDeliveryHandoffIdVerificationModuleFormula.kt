/*
 * Builds the ordered rows for the ID verification step of a delivery handoff as a stateless
 * formula, so its output depends only on Input. Each evaluation emits an 8dp transparent spacer,
 * the step header, a button row only while the step is expanded, a bottom border and a closing 8dp
 * spacer. Row ids come from step.id, with a different prefix on each row except the button row.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffButtonRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepBottomDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffIdVerificationModuleFormula : StatelessFormula<ICDeliveryHandoffIdVerificationModuleFormula.Input, List<Any>>() {
    /**
     * instructions, buttonText and onConfirm are read only when step.isExpanded is true. When the
     * step is collapsed they have no effect on the output.
     */
    data class Input(
        val step: ICDeliveryHandoffStep,
        val instructions: String,
        val buttonText: String,
        val onConfirm: () -> Unit
    )

    /**
     * A collapsed step yields 4 render models and an expanded one yields 5. The list order is the
     * order in which the rows are added.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val renders = mutableListOf<Any>()

        //----- TOP SPACE -------------
        renders += ICSpaceAdapterDelegate.RenderModel(
            id = "top space ${input.step.id}",
            width = Dimension.Dp(0),
            height = Dimension.Dp(8),
            color = R.color.ic__transparent
        )

        //----  HEADER  ------------------
        renders += ICDeliveryHandoffStepHeaderRowDelegate.RenderModel(
            id = "header: ${input.step.id}",
            step = input.step
        )

        //-----  Id Verification  ------------------
        if (input.step.isExpanded) {
            // This row takes the bare step.id as its id, while the other rows add a prefix. A null
            // secondaryButton leaves the confirm button as the only action. onConfirm is passed on
            // as given, so the caller decides what confirming does.
            renders += ICDeliveryHandoffButtonRowDelegate.RenderModel(
                id = input.step.id,
                instructions = input.instructions,
                primaryButton = ICDeliveryHandoffButtonRowDelegate.RenderModel.Button(
                    onClick = input.onConfirm,
                    text = input.buttonText,
                ),
                secondaryButton = null
            )
        }

        //-----  UNDERLINE ----------------------
        renders += ICDeliveryHandoffStepBottomDelegate.RenderModel(id = "bottom border ${input.step.id}")

        //---- BOTTOM SPACE -----------------
        renders += ICSpaceAdapterDelegate.RenderModel(
            id = "bottom space ${input.step.id}",
            width = Dimension.Dp(0),
            height = Dimension.Dp(8),
            color = R.color.ic__transparent
        )

        /**
         * The list is built again on every evaluation, so a change to step.isExpanded adds or
         * removes the button row on the next pass.
         */
        return Evaluation(renders)
    }
}
