/*
 * Builds the ordered rows for the signature step of a delivery handoff, as a stateless formula
 * driven only by Input. Each evaluation adds an 8dp transparent spacer and the step header. The
 * signature pad row follows only while the step is expanded, and a bottom border and an 8dp spacer
 * come last. Text saved in the pad is sent to the caller through onSignatureUpdated.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffSignatureRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepBottomDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffSignatureModuleFormula : StatelessFormula<ICDeliveryHandoffSignatureModuleFormula.Input, List<Any>>() {
    /**
     * placeholder is the pad's hint text. alcoholWarning is passed as formatted text together with
     * the instructions. None of these fields are used while the step is collapsed.
     */
    data class Input(
        val step: ICDeliveryHandoffStep,
        val placeholder: String,
        val instructions: String,
        val alcoholWarning: ICFormattedText,
        val onSignatureUpdated: (String) -> Unit
    )

    /**
     * A collapsed step gives 4 render models and an expanded step gives 5. The rows are listed in
     * the order they are added.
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

        //-----  SIGNATURE PAD  ------------------
        if (input.step.isExpanded) {
            // onTextSaved can receive null, and orEmpty turns that into "", so onSignatureUpdated
            // always gets a non-null String. For example, a saved null arrives as "" and a saved
            // "J. Doe" arrives unchanged.
            renders += ICDeliveryHandoffSignatureRowDelegate.RenderModel(
                id = input.step.id,
                hintText = input.placeholder,
                instructions = input.instructions,
                alcoholWarning = input.alcoholWarning,
                onTextSaved = { text -> input.onSignatureUpdated(text.orEmpty()) }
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

        return Evaluation(renders)
    }
}
