/*
 * Builds the order-issues confirmation screen. A child formula loads the page layout, and its
 * result becomes a list of row render models, a title and a bottom button. Tapping the button sets
 * submitConfirmation, which makes the updates block run ConfirmationCtaStream;
 * ConfirmationCtaTransition clears the flag on content or an error, and that stops the stream. The
 * button shows loading while the flag is set or while input.showLoading is true.
 */
package com.instacart.client.orderissues.confirmation

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.ConfirmationCtaQuery
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.orderissues.OrderIssuesConfirmationQuery
import com.instacart.client.orderissues.chat.ICOrderIssuesConfirmationRepo
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

class ICOrderIssuesConfirmationFormula(
    val resourceLocator: ICResourceLocator,
    val repo: ICOrderIssuesConfirmationRepo,
    val viewLayoutFormula: ICOrderIssuesConfirmationViewLayoutFormula
) : Formula<ICOrderIssuesConfirmationFormula.Input, ICOrderIssuesConfirmationFormula.State, ICOrderIssuesContentRenderModel>() {

    /**
     * showLoading lets the caller force the button's loading state; onConfirmed receives the CTA
     * returned by a successful submit.
     */
    data class Input(
        val cacheKey: String,
        val toastManager: ICToastManager,
        val issueVariant: IssueVariant,
        val showLoading: Boolean,
        val onConfirmed: (ConfirmationCtaQuery.ConfirmationCta) -> Unit
    )

    /**
     * submitConfirmation stays true from a button tap until the CTA request returns content or an
     * error.
     */
    data class State(
        val submitConfirmation: Boolean = false
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        val viewLayout = context.child(
            viewLayoutFormula,
            ICOrderIssuesConfirmationViewLayoutFormula.Input(input.cacheKey, input.issueVariant)
        )

        /**
         * Loading and error values pass through unchanged; only content is rebuilt into render
         * models.
         */
        val contentRenderModels: UCE<List<Any>, ICRetryableException> = when (val type = viewLayout.event.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val result = type.value
                Type.Content(ArrayList<Any>().apply {
                    // A null confirmation gives an empty content list rather than an error, so the
                    // screen shows only the title and the button.
                    result.confirmation?.let { confirmation ->
                        add(
                            RowBuilder(
                                R.style.ds_body_large_1,
                                R.style.ds_body_large_2,
                                R.style.ds_body_medium_2,
                                TextColor.PRIMARY
                            ).apply {
                                leading(
                                    confirmation.titleString,
                                    confirmation.subtitleString
                                )
                            }.build(
                                "confirmation-text"
                            )
                        )
                    }
                })
            }
            is Type.Error -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        /**
         * Only sets the flag; the request itself starts from the updates block on the next
         * evaluation.
         */
        val submitConfirmation = context.callback<Unit> {
            transition(state.copy(submitConfirmation = true))
        }

        /**
         * Title and button text fall back to empty strings until the layout has a value.
         */
        return Evaluation(
            ICOrderIssuesContentRenderModel(
                content = contentRenderModels.asUCT(),
                title = viewLayout.value?.page?.titleString ?: "",
                bottomButton = ICButtonRenderModel(
                    text = viewLayout.value?.page?.buttonTextString ?: "",
                    onTap = submitConfirmation,
                    isLoading = state.submitConfirmation || input.showLoading,
                    id = "confirmation-button"
                )
            ),
            context.updates {
                // Adding the stream only while the flag is set ties the request's lifetime to it:
                // the subscription starts on a tap and ends when the transition resets the flag.
                if (state.submitConfirmation) {
                    onEvent(ConfirmationCtaStream(this@ICOrderIssuesConfirmationFormula, this@updates), ConfirmationCtaTransition(this@ICOrderIssuesConfirmationFormula))
                }
            }
        )
    }
}
