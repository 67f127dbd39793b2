/*
 * Drives an order-issues feedback screen as a Formula. Each evaluation runs the child query
 * formula and combines its result with the typed text into a content render model and a page
 * title. Typing updates the text and the submit-button flag. Tapping submit sets processFeedback
 * and closes the keyboard. While that flag is set and the text is non-empty, an update stream
 * calls the repo. On content it clears the flag and passes a Feedback upward; on error it clears
 * the flag and shows a toast.
 */
package com.instacart.client.orderissues.feedback

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrEmpty
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT

class ICOrderIssuesFeedbackFormula(
    val resourceLocator: ICResourceLocator,
    val queryFormula: ICOrderIssuesFeedbackQueryFormula,
    val repo: ICOrderIssuesFeedbackRepo
) : Formula<ICOrderIssuesFeedbackFormula.Input, ICOrderIssuesFeedbackFormula.State, ICOrderIssuesContentRenderModel>() {
    data class Input(
        val cacheKey: String,
        val orderId: String,
        val toastManager: ICToastManager,
        val issueVariant: IssueVariant,
        val showLoading: Boolean,
        val onFeedbackSubmitted: (Feedback) -> Unit,
        val onCloseKeyboard: () -> Unit
    )

    /**
     * feedbackText holds the latest typed text, and processFeedback stays true from the submit tap
     * until the repo stream yields content or an error.
     */
    data class State(
        val feedbackText: CharSequence? = null,
        val isSubmitButtonEnabled: Boolean = false,
        val processFeedback: Boolean = false,
        val closeKeyboard: Int? = null
    )

    data class Feedback(
        val issueVariant: IssueVariant,
        val pageVariant: PageVariant,
        val text: String
    )

    override fun initialState(input: Input): State {
        return State()
    }

    val generator = ICOrderIssuesFeedbackRenderModelGenerator()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        val queryOutput = context.child(queryFormula, input)

        // The button flag uses isNotBlank, so text such as "   " is stored in feedbackText but
        // leaves submit disabled.
        val onFeedbackTextChanged = context.eventCallback<String> {
            transition(
                state.copy(
                    feedbackText = it,
                    isSubmitButtonEnabled = it.isNotBlank()
                )
            )
        }

        // The keyboard is closed in the transition's effect, which runs after the state with
        // processFeedback = true is applied.
        val onSubmitFeedback = context.callback {
            transition(
                state.copy(
                    processFeedback = true
                )
            ) {
                input.onCloseKeyboard()
            }
        }
        val feedbackList = generator.render(
            query = queryOutput.event,
            input = input,
            state = state,
            onFeedbackTextChanged = onFeedbackTextChanged,
            onSubmit = onSubmitFeedback,
        ).asUCT()

        // The title is null while the query has no content, for example while it is still loading.
        val feedback = queryOutput.event.contentOrNull()
        val pageTitle = feedback?.page?.titleString

        val rendering = ICOrderIssuesContentRenderModel(
            feedbackList,
            pageTitle
        )

        val updates = context.updates {
            // The repo stream is declared only while this condition holds, so setting
            // processFeedback back to false in either branch below removes the update and ends the
            // call.
            if (state.processFeedback && state.feedbackText.isNotNullOrEmpty()) {
                val stream = RxStream.fromObservable {
                    repo.feedbackCta(
                        cacheKey = input.cacheKey,
                        issueVariant = input.issueVariant
                    )
                }
                onEvent(stream) {
                    // Loading emissions cause no transition. Any Type other than loading, content
                    // or error throws.
                    when (val type = it.asLceType()) {
                        is Type.Loading.UnitType -> none()
                        is Type.Content -> {
                            val output = type.value
                            transition(
                                state.copy(
                                    processFeedback = false,
                                )
                            ) {
                                // The reported Feedback takes its variants from the repo's result
                                // and its text from the typed state.
                                input.onFeedbackSubmitted(
                                    Feedback(
                                        issueVariant = output.issueVariant,
                                        pageVariant = output.pageVariant,
                                        text = state.feedbackText.toString()
                                    )
                                )
                            }
                        }
                        is Type.Error -> {
                            val error = type.value
                            transition(
                                state.copy(
                                    processFeedback = false,
                                )
                            ) {
                                // A null localizedMessage becomes an empty string before being
                                // formatted into the error string resource.
                                input.toastManager.showToast(
                                    resourceLocator.getString(
                                        R.string.ic__orderissues_cta_error,
                                        error.localizedMessage.orEmpty()
                                    )
                                )
                            }
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        }

        // The same rendering is output on every evaluation, whether or not a submission is in
        // progress.
        return Evaluation(
            output = rendering,
            updates = updates
        )
    }
}
