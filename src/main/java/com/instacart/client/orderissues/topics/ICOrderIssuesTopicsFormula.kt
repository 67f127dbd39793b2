/*
 * Builds the order-issues topics screen by running three child formulas (deliveries, topics layout
 * and topics list), all keyed by the same cache key and order id, and then merging their load
 * states into one content state. The render model generator turns them into rows only when all
 * three hold content. Otherwise the first loading or error state, checked in the order deliveries,
 * layout, topics, becomes the screen content. The title comes from the layout output alone and the
 * skip button from the input flags, so both are set on every evaluation whatever the load state.
 */
package com.instacart.client.orderissues.topics

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsDeliveriesFormula
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsLayoutFormula
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsListFormula
import com.instacart.client.orderissues.topics.network.ICTopicsInput
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Button
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT

class ICOrderIssuesTopicsFormula(
    private val renderModelGenerator: ICOrderIssuesTopicsRenderModelGenerator,
    private val layoutFormula: ICOrderIssuesTopicsLayoutFormula,
    private val topicsListFormula: ICOrderIssuesTopicsListFormula,
    private val deliveriesFormula: ICOrderIssuesTopicsDeliveriesFormula,
    private val resources: ICResourceLocator
) : StatelessFormula<ICOrderIssuesTopicsFormula.Input, ICOrderIssuesContentRenderModel>() {
    /**
     * Input from the host: cacheKey and orderId feed every child query, navigateToTopic receives a
     * row selection, and onSkip is wired only when hasSkipButton puts a skip button on screen.
     */
    data class Input(
        val cacheKey: String,
        val orderId: String,
        val navigateToTopic: (SelectedTopic) -> Unit,
        val hasSkipButton: Boolean,
        val onSkip: () -> Unit
    )

    /**
     * What a tapped topic row hands to navigateToTopic: the page and issue variants of that topic
     * plus all order items of the delivery.
     */
    data class SelectedTopic(
        val pageVariant: PageVariant,
        val issueVariant: IssueVariant,
        val orderItems: List<OrderDeliveriesQuery.OrderItem>
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        val topicsLayout = context.child(layoutFormula, ICTopicsInput(input.cacheKey, input.orderId))
        val topics = context.child(topicsListFormula, ICTopicsInput(input.cacheKey, input.orderId))

        /**
         * Example of the nesting below: deliveries Content, layout Error and topics Loading yields
         * the layout error, because the topics state is only read once the layout holds content;
         * any variant other than loading, content or error throws.
         */
        val deliveries = context.child(deliveriesFormula, ICTopicsInput(input.cacheKey, input.orderId))
        // Deliveries, layout and topics are resolved in turn; the first loading or error state is passed through.
        val content = when (val storeOrderLce = deliveries.event.asLceType()) {
            is Type.Loading.UnitType -> storeOrderLce
            is Type.Content -> when (val screenTopicsOutput = topicsLayout.event.asLceType()) {
                is Type.Loading.UnitType -> screenTopicsOutput
                is Type.Content -> when (val topicsLce = topics.event.asLceType()) {
                    is Type.Loading.UnitType -> topicsLce
                    is Type.Content -> {
                        val topicsList = topicsLce.value
                        // Reached only with all three in Content; the generator output is wrapped
                        // back into Content so it has the same type as the loading and error
                        // branches.
                        Type.Content(
                            renderModelGenerator.generate(
                                context,
                                storeOrderLce.value,
                                screenTopicsOutput.value.orderIssuesTopics,
                                topicsList,
                                input.navigateToTopic
                            )
                        )
                    }
                    is Type.Error -> topicsLce
                    else -> throw IllegalStateException("this should not happen: $topicsLce")
                }
                is Type.Error -> screenTopicsOutput
                else -> throw IllegalStateException("this should not happen: $screenTopicsOutput")
            }
            is Type.Error -> storeOrderLce
            else -> throw IllegalStateException("this should not happen: $storeOrderLce")
        }

        /**
         * Read from the layout child's value rather than the merged state, so the title is the
         * empty string whenever the layout has no value yet, even while deliveries or topics are
         * still loading.
         */
        val title = topicsLayout.value?.orderIssuesTopics?.getHelp?.titleString ?: ""
        /**
         * The skip button uses the secondary style and calls onSkip when tapped; without
         * hasSkipButton the bottom button is null.
         */
        val button = if (input.hasSkipButton) {
            ICButtonRenderModel(Button.Style.SECONDARY, resources.getString(R.string.ic__core_text_skip), input.onSkip)
        } else {
            null
        }
        return Evaluation(
            renderModel = ICOrderIssuesContentRenderModel(
                content = content.asUCT(),
                title = title,
                bottomButton = button
            )
        )
    }
}
