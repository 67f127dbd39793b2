/*
 * Builds the customer-request confirmation screen from a child formula that loads the confirmation
 * data for the input cacheKey. The loaded confirmation becomes a list of next-step rows, an
 * optional divider and a thank-you note row. That list is wrapped with the input title and a
 * bottom button. The button's text comes from the child's current value, and its tap goes straight
 * to input.onButtonClick. Being stateless, it rebuilds the whole model from input and child output
 * on every evaluation.
 */
package com.instacart.client.orderissues.requestconfirmation

import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.asUCT
import com.pelvora.lce.mapContent

class ICOrderIssuesCustomerRequestConfirmationFormula(
    val viewLayoutFormula: ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula
) : StatelessFormula<ICOrderIssuesCustomerRequestConfirmationFormula.Input, ICOrderIssuesContentRenderModel>() {

    data class Input(
        val cacheKey: String,
        val title: String?,
        val nextSteps: List<String>,
        val onButtonClick: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        /**
         * The child output serves two uses: its event feeds the content list, and its value
         * supplies the button text.
         */
        val output = context.child(
            viewLayoutFormula, ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula.Input(
                cacheKey = input.cacheKey
            )
        )

        /**
         * Items are typed Any so step models, the divider and the note row can share one list, in
         * that order; for example, two steps give four items and zero steps give only the note
         * row.
         */
        val content = output.event.mapContent { confirmation ->
            val items = mutableListOf<Any>()

            // add all next steps
            input.nextSteps.forEach { nextStep ->
                items.add(
                    ICOrderIssuesCustomerRequestConfirmationStepRenderModel(
                        stepDescription = nextStep
                    )
                )
            }

            if (input.nextSteps.isNotEmpty()) {
                // Add a divider after the steps
                items.add(ICDividerRenderModel.SubSection("below next steps"))
            }

            val thankNoteString = confirmation.page.thankNoteString

            val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
            builder.leading(builder.label(thankNoteString))
            items.add(builder.build(""))

            items
        }

        /**
         * Until the child has a value, the button text falls back to an empty string, so the
         * button model is still built before the page loads.
         */
        return Evaluation(
            ICOrderIssuesContentRenderModel(
                content = content.asUCT(),
                title = input.title,
                bottomButton = ICButtonRenderModel(
                    text = output.value?.page?.buttonTextString ?: "",
                    onTap = input.onButtonClick
                )
            )
        )
    }
}
