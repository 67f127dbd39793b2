/*
 * Builds the topics screen's row list: an order preview with a divider, then for each layout
 * section a header, the topics whose section variant matches, and a divider between sections. The
 * preview turns the delivery's items into image thumbnails and composes an accessibility
 * description from the retailer, the status line and a pluralized item count. Topic rows get keyed
 * formula callbacks that, inside a transition, pass the topic's page and issue variants and all
 * delivery order items to the navigation callback.
 */
package com.instacart.client.orderissues.topics

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.orderissues.OrderIssuesTopicsLayoutQuery
import com.instacart.client.orderissues.OrderIssuesTopicsQuery
import com.instacart.client.orderitems.ICOrderItemImage
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.FormulaContext

class ICOrderIssuesTopicsRenderModelGeneratorImpl(
    private val resources: ICResourceLocator
) : ICOrderIssuesTopicsRenderModelGenerator {
    override fun generate(
        context: FormulaContext<ICOrderIssuesTopicsFormula.Input, Unit>,
        delivery: OrderDeliveriesQuery.OrderDelivery,
        layout: OrderIssuesTopicsLayoutQuery.OrderIssuesTopics,
        topics: List<OrderIssuesTopicsQuery.OrderIssuesTopic>,
        onIssueSelected: (ICOrderIssuesTopicsFormula.SelectedTopic) -> Unit
    ): List<Any> {
        return buildList {
            // itemsPreviewRenderModel returns a model in every case, so the preview and its
            // divider always lead the list, even for a delivery with no items.
            itemsPreviewRenderModel(delivery)?.let {
                add(it)
                add(ICDividerRenderModel.Section("order deliveries divider"))
            }

            // The full delivery.orderItems list goes into every row's selection, not only the
            // items tied to a topic.
            addAll(makeTopicsList(context, layout.topicsLists, topics, delivery.orderItems, onIssueSelected))
        }
    }

    private fun itemsPreviewRenderModel(
        order: OrderDeliveriesQuery.OrderDelivery,
    ): ICOrderIssuesOrderPreviewRenderModel? {
        // The item count is passed twice to getQuantityString: once to choose the plural form and
        // once as the format argument, so 3 items picks the plural form and fills in 3.
        val number = order.orderItems.size
        // One image entry per order item, keyed by item id; a missing main image passes null image
        // data instead of failing.
        val items = order.orderItems.map { item ->
            ICOrderItemsPreviewRenderModel.Item.Image(
                id = item.id,
                data = ICOrderItemImage(item.currentItem.viewSection.mainImage?.fragments?.imageModel),
                null
            )
        }
        // Uses the same retailer name and status string as the visible header, so the spoken
        // description matches what the card shows.
        val contentDescription = resources.getString(
            R.string.ic__orderissues_items_preview_content_description,
            order.retailer.name,
            order.viewSection.statusWithDateString,
            resources.getQuantityString(R.plurals.ic__orderissues_items_preview_content_description_item_count, number, number)
        )

        val model = ICOrderIssuesOrderPreviewRenderModel(
            header = ICOrderIssuesOrderPreviewRenderModel.Header(
                retailerImage = order.retailer.viewSection.logoImage,
                retailerName = order.retailer.name,
                description = order.viewSection.statusWithDateString
            ),
            itemImages = ICOrderItemsPreviewRenderModel(
                items = items
            ),
            contentDescription = contentDescription
        )
        return model

    }

    private fun makeTopicsList(
        context: FormulaContext<ICOrderIssuesTopicsFormula.Input, Unit>,
        topicsLists: List<OrderIssuesTopicsLayoutQuery.TopicsList>,
        issuesTopics: List<OrderIssuesTopicsQuery.OrderIssuesTopic>,
        orderItems: List<OrderDeliveriesQuery.OrderItem>,
        navigateToTopic: (ICOrderIssuesTopicsFormula.SelectedTopic) -> Unit
    ): List<Any> {
        return buildList {
            // Sections render in the layout's order, and every section emits its header even when
            // no topic matches it.
            topicsLists.forEachIndexed { index, section ->
                add(Section(
                    id = section.titleString,
                    titleTextStyle = R.style.ds_subtitle_large,
                    title = section.titleString,
                    Section.Spacing.CLASSIC,
                    null
                ))

                // Topics are grouped by equality of sectionVariant; a topic whose variant matches
                // no section is never shown, and one that matches two sections appears under both.
                addAll(issuesTopics.filter { it.viewSection.sectionVariant == section.sectionVariant }
                    .map { topic ->
                        RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                            .apply {
                                leading(
                                    topic.viewSection.titleString,
                                    Row.LeadingOption.Selectable(
                                        context.callback(topic.issueVariant) {
                                            transition {
                                                navigateToTopic(
                                                    ICOrderIssuesTopicsFormula.SelectedTopic(
                                                        pageVariant = PageVariant.safeValueOf(topic.viewSection.ctaPageVariant),
                                                        issueVariant = topic.issueVariant,
                                                        orderItems = orderItems
                                                    )
                                                )
                                            }
                                        }
                                    )
                                )
                                trailing(
                                    option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, TextColor.PRIMARY.enabled),
                                    contentDescription = null
                                )
                            }
                            .build("")
                    })
                // Dividers go only between sections: with 3 sections, indexes 0 and 1 get one each
                // and index 2 gets none.
                if (index != topicsLists.lastIndex) {
                    add(ICDividerRenderModel.Section(section.titleString))
                }
            }
        }
    }
}
