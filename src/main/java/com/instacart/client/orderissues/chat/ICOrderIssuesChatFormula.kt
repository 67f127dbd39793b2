/*
 * Builds the order-issues chat screen by running a child layout formula and turning its loading,
 * content or error event into a render model with one title row, a page title and a bottom button.
 * Tapping the button sets `startChat` in state. While that flag is true, the updates block listens
 * to the repo's chat CTA stream. Content clears the flag and calls `onStartChat`, while an error
 * clears the flag and shows a toast.
 */
package com.instacart.client.orderissues.chat

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.ChatWithUsCtaQuery
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.orderissues.chat.network.ICOrderIssuesChatLayoutFormula
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT

class ICOrderIssuesChatFormula(
    val resourceLocator: ICResourceLocator,
    val repo: ICOrderIssuesChatRepo,
    val layoutFormula: ICOrderIssuesChatLayoutFormula
) : Formula<ICOrderIssuesChatFormula.Input, ICOrderIssuesChatFormula.State, ICOrderIssuesContentRenderModel>() {

    /**
     * `cacheKey` and `issueVariant` feed both the child layout formula and the CTA query, while
     * `orderId` is used only by the query.
     */
    data class Input(
        val cacheKey: String,
        val orderId: String,
        val toastManager: ICToastManager,
        val issueVariant: IssueVariant,
        val onStartChat: (ChatWithUsCtaQuery.ChatWithUsCta) -> Unit
    )

    /**
     * @param startChat When true, the chat cta query runs. Its result is passed to onStartChat
     *                  on [Input].
     */
    data class State(
        val startChat: Boolean = false
    )

    /**
     * Starts with `startChat` false, so no CTA request is made until the bottom button is tapped.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        /**
         * The child's event drives all three parts of the render model below: the content rows,
         * the title and the button text.
         */
        val child = context.child(layoutFormula, ICOrderIssuesChatLayoutFormula.Input(input.cacheKey, input.issueVariant))

        val renderModel = ICOrderIssuesContentRenderModel(
            content = when (val type = child.event.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> Type.Content(
                    ArrayList<Any>().apply {
                        // A row is added only when `chatWithUs` is non-null, so content can be an
                        // empty list; the row builder is called with an empty id.
                        type.value.viewLayout.orderIssuesChatWithUs.chatWithUs?.run {
                            add(RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                                    leading(label(titleString))
                                }.build(id = ""))
                        }
                    }
                )
                is Type.Error -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }.asUCT(),
            title = child.event.contentOrNull()?.viewLayout?.orderIssuesChatWithUs?.page?.titleString ?: "",

            bottomButton = ICButtonRenderModel(
                text = child.event.contentOrNull()?.viewLayout?.orderIssuesChatWithUs?.page?.buttonTextString ?: "",
                onTap = context.callback {
                    // Setting the flag is what starts the query in the updates block; only a
                    // content or error result from the stream clears it again.
                    transition(state.copy(startChat = true))
                },
                id = "chat bottom button"
            )
        )

        return Evaluation(
            renderModel,
            context.updates {
                // The stream is declared only while `startChat` is true, so once a result clears
                // the flag, later evaluations no longer declare it.
                if (state.startChat) {
                    val stream = RxStream.fromObservable {
                        // The query uses the current input's `cacheKey`, `issueVariant` and
                        // `orderId`.
                        repo.chatCta(input.cacheKey, input.issueVariant, input.orderId)
                    }

                    // Loading emissions return `none()`, so the flag stays set and the stream
                    // stays declared until content or an error arrives.
                    onEvent(stream) { uce ->
                        when (val asLceType = uce.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                transition(
                                    state.copy(startChat = false),
                                    Effects {
                                        // The callback runs as an effect attached to the
                                        // transition rather than directly inside the event
                                        // handler.
                                        input.onStartChat(asLceType.value)
                                    }
                                )
                            }
                            is Type.Error -> {
                                transition(
                                    state.copy(startChat = false),
                                    Effects {
                                        // The error's `localizedMessage` is put into the string
                                        // resource, with an empty string used when the message is
                                        // null.
                                        input.toastManager.showToast(resourceLocator.getString(
                                            R.string.ic__orderissues_cta_error,
                                            asLceType.value.localizedMessage ?: ""
                                        ))
                                    }
                                )
                            }
                            else -> throw IllegalStateException("this should not happen: $asLceType")
                        }
                    }
                }
            }
        )
    }
}
