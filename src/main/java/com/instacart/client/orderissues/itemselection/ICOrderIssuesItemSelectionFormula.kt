/*
 * Drives an order-issues item picker from a child layout formula and a local map of checked items.
 * The layout supplies the page title and button data. The render model generator turns layout,
 * state and input into the content and the bottom button. Pressing the button sets a finish flag,
 * which starts a repo request for the CTA. On content the checked items are reported through the
 * input callback, and on error a toast is shown. Both outcomes clear the flag, so the request is
 * no longer declared on the next evaluation.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.asUCT

class ICOrderIssuesItemSelectionFormula(
    private val resourceLocator: ICResourceLocator,
    private val itemSelectionRepo: ICOrderIssuesItemSelectionRepo,
    private val layoutFormula: ICOrderIssuesItemSelectionLayoutFormula
) : Formula<ICOrderIssuesItemSelectionFormula.Input, ICOrderIssuesItemSelectionFormula.State, ICOrderIssuesContentRenderModel>() {

    data class Input(
        val cacheKey: String,
        val toastManager: ICToastManager,
        val issueVariant: IssueVariant,
        val orderItems: List<OrderDeliveriesQuery.OrderItem>,
        val showLoading: Boolean,
        val initialSelections: List<OrderDeliveriesQuery.OrderItem>,
        val onItemsSelected: (SelectedItems) -> Unit
    ) {
        // Items that can be picked for the given issue variant, recomputed on each access.
        val filteredItems: List<OrderDeliveriesQuery.OrderItem>
            get() = orderItems.filter { orderItem ->
                when (issueVariant) {
                    // Poor-replacement issues accept only replaced items, while any other variant
                    // accepts found, approved or replaced items, so items with other statuses
                    // never reach the picker.
                    IssueVariant.POORITEMREPLACEMENTS -> orderItem.status == OrdersOrderItemStatus.REPLACED
                    else -> orderItem.status == OrdersOrderItemStatus.FOUND
                        ||orderItem.status == OrdersOrderItemStatus.APPROVED
                        ||orderItem.status == OrdersOrderItemStatus.REPLACED
                }

            }
    }

    data class SelectedItems(
        val issueVariant: IssueVariant,
        val pageVariant: PageVariant,
        val items: List<OrderDeliveriesQuery.OrderItem>
    )

    /**
     * itemsState maps each eligible item to whether it is checked, and finishItemSelection stays
     * true while a CTA request is pending.
     */
    data class State(
        val itemsState: Map<OrderDeliveriesQuery.OrderItem, Boolean>,
        val finishItemSelection: Boolean = false
    )

    private val renderModelGenerator = ICOrderIssuesItemSelectionRenderModelGenerator()

    override fun initialState(input: Input): State {
        /**
         * An eligible item starts checked only if initialSelections contains an equal item, so
         * initial selections that fail the status filter are dropped.
         */
        return State(itemsState = input.filteredItems.associateWith { input.initialSelections.contains(it) })
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        val layout = context.child(
            formula = layoutFormula,
            input = ICOrderIssuesItemSelectionLayoutFormula.Input(
                cacheKey = input.cacheKey,
                issueVariant = input.issueVariant
            )
        )

        // The raw layout event is mapped into content, while the title and button read
        // layout.value and stay unset until the layout has produced a value.
        val layoutUCE = layout.event
        val title: String = layout.value?.orderIssuesItemSelection?.page?.titleString ?: ""

        val contentUCT = layoutUCE.map { layout ->
            renderModelGenerator.buildContent(state, context, input, layout)
        }.asUCT()

        // The button exists only once the page is loaded, and it is enabled when at least one item
        // is checked; for example, {a=false, b=true} enables it and {a=false} does not.
        val ctaRenderModel = layout.value?.orderIssuesItemSelection?.page?.let {
            renderModelGenerator.generate(
                page = it,
                input = input,
                state = state,
                isEnabled = state.itemsState.any { entry -> entry.value },
                onClick = context.callback(ItemSelectionFinishTransition)
            )
        }
        val contentRenderModel = ICOrderIssuesContentRenderModel(
            content = contentUCT,
            title = title,
            bottomButton = ctaRenderModel
        )
        // The stream is declared only while the flag is set, so clearing it in either branch drops
        // the subscription on the next evaluation.
        val updates = context.updates {
            if (state.finishItemSelection) {
                onEvent(
                    RxStream.fromObservable {
                        // allItemsSelected is true only when every entry is checked, which
                        // includes the case of an empty map.
                        itemSelectionRepo.itemSelectionCta(
                            cacheKey = input.cacheKey,
                            issueVariant = input.issueVariant,
                            allItemsSelected = state.itemsState.all { it.value }
                        )
                    }
                ) { uce ->
                    uce.asLceType().fold(
                        onLoading = {
                            none()
                        },
                        onContent = { cta ->
                            transition(state.copy(finishItemSelection = false)) {
                                // The reported variant and page variant come from the CTA response
                                // rather than the input, and the items are the keys whose value is
                                // true.
                                input.onItemsSelected.invoke(
                                    SelectedItems(
                                        issueVariant = cta.issueVariant,
                                        pageVariant = cta.pageVariant,
                                        items = state.itemsState.filter { it.value }.keys.toList()
                                    )
                                )
                            }
                        },
                        onError = { ce ->
                            transition(state.copy(finishItemSelection = false)) {
                                // The error's localized message is passed as the format argument,
                                // or a blank one when it has none.
                                input.toastManager.showToast(
                                    resourceLocator.getString(
                                        R.string.ic__orderissues_cta_error,
                                        ce.localizedMessage ?: "",
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
        return Evaluation(
            renderModel = contentRenderModel,
            updates = updates
        )
    }
}
