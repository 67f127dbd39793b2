/*
 * Builds the ordered rows for a delivery handoff step in which the customer reviews items, using a
 * stateless formula driven only by Input. Each evaluation adds an 8dp transparent spacer and the
 * step header. The item review row follows only while the step is expanded. A bottom border and a
 * second 8dp spacer close the list. Every row id is made by adding a prefix to step.id, so each
 * row's id follows its step.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemsDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepBottomDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffItemReviewModuleFormula : StatelessFormula<ICDeliveryHandoffItemReviewModuleFormula.Input, List<Any>>() {

    /**
     * productImages, instructions, buttonText and onButtonClick feed only the item review row.
     * When the step is collapsed they do not appear in the output.
     */
    data class Input(
        val step: ICDeliveryHandoffStep,
        val productImages: List<ICImageModel>,
        val instructions: String,
        val buttonText: String,
        val onButtonClick: () -> Unit
    )

    /**
     * The result has 4 render models when the step is collapsed and 5 when it is expanded, always
     * in the order added below.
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

        //-----  ITEMS TO REVIEW ------------------
        if (input.step.isExpanded) {
            // The image list and the click callback are passed through unchanged. An empty
            // productImages list still adds the row, because this block checks only isExpanded.
            renders += ICCertifiedDeliveryItemsDelegate.RenderModel(
                id = "items to review: ${input.step.id}",
                productImages = input.productImages,
                instructions = input.instructions,
                buttonText = input.buttonText,
                onClick = input.onButtonClick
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
