/*
 * Builds the ordered rows for the step where the customer gives a relationship for a contactless
 * handoff, as a stateless formula driven only by Input. Unlike the other steps, the relationship
 * row is added whether or not the step is expanded. Every evaluation therefore returns 5 rows: a
 * spacer, the header, the relationship row, a border and a spacer.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.delegate.ICContactlessRelationshipRowDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepBottomDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffRelationshipModuleFormula : StatelessFormula<ICDeliveryHandoffRelationshipModuleFormula.Input, List<Any>>() {

    /**
     * selectedRelationship is shown as the row's text. The two callbacks are combined into the
     * row's single click handler.
     */
    data class Input(
        val step: ICDeliveryHandoffStep,
        val onShowRelationshipDialog: () -> Unit,
        val trackSelection: () -> Unit,
        val selectedRelationship: String
    )

    /**
     * isExpanded is never read here, so a collapsed step still shows its current relationship row.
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

        //-----  RELATIONSHIP ------------------
        renders += ICContactlessRelationshipRowDelegate.RenderModel(
            id = input.step.id,
            relationshipText = input.selectedRelationship,
            onClicked = {
                input.trackSelection()
                input.onShowRelationshipDialog()
            }
        )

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
