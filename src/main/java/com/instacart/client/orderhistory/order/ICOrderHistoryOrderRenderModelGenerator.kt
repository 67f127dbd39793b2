/*
 * Builds the render model for one order-history row from an order-deliveries query node. The
 * single method reads the node for the header text, preview images, accessibility description and
 * navigation payload. It reads the formula state only to disable add-to-cart while an add is
 * running. Click handlers capture the node and call the formula input's callbacks or the given
 * addToCart lambda, so the generator keeps no state between calls.
 */
package com.instacart.client.orderhistory.order

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderhistory.ICOrderHistoryContentDescriptionUtils.toContentDescription
import com.instacart.client.orderhistory.ICOrderHistoryFormula
import com.instacart.client.orderhistory.OrderDeliveriesQuery
import com.instacart.client.orderitems.ICOrderItemImage
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.starmarket.R

class ICOrderHistoryOrderRenderModelGenerator(
    private val context: Context
) {
    fun toRenderModel(
        node: OrderDeliveriesQuery.Node,
        state: ICOrderHistoryFormula.State,
        input: ICOrderHistoryFormula.Input,
        addToCart: (OrderDeliveriesQuery.Node) -> Unit
    ) : ICOrderHistoryOrderRenderModel {
        // The row id is the delivery id (node.id), while help and navigation pass legacyOrderId as
        // the order id; the two ids are different values.
        return ICOrderHistoryOrderRenderModel(
            id = node.id,
            header = ICOrderHistoryOrderRenderModel.Header(
                retailerImage = node.retailer.viewSection.logoImage,
                retailerName = node.retailer.name,
                description = SpannableStringBuilder().apply {
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument, so 3 items selects the "other" form filled with 3.
                    append(
                        context.resources.getQuantityString(
                            R.plurals.ic__order_history_item_count,
                            node.orderItems.count(),
                            node.orderItems.count()
                        )
                    )
                    append(" · ")
                    append(node.viewSection.statusWithDateString)
                    append(" · ")
                    // Only the exact state string "canceled" swaps the total for the colored
                    // canceled label; every other state shows the total amount.
                    if (node.workflowState == "canceled") {
                        val grayColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.ds_tomato_50))
                        // Capturing length before the append makes the span cover just the label,
                        // e.g. text of 20 chars plus an 8-char label gives span 20..28.
                        val start = length
                        append(context.getString(R.string.ic__order_history_canceled))
                        setSpan(grayColor, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append(node.amounts.viewSection.totalLine.amountString)
                    }
                }
            ),
            itemImages = ICOrderItemsPreviewRenderModel(
                items = node.orderItems.map {
                    // An item without a main image gets a null image model rather than being
                    // dropped, so the preview count still matches orderItems.
                    ICOrderItemsPreviewRenderModel.Item.Image(
                        id = it.id,
                        data = ICOrderItemImage(
                            image = it.currentItem.viewSection.mainImage?.fragments?.imageModel
                        ),
                        null
                    )
                }
            ),
            contentDescription = toContentDescription(node, context),
            onClick = {
                input.onOrderClicked(
                    ICOrderHistoryFormula.NavigateToOrderPayload(
                        orderId = node.legacyOrderId,
                        deliveryId = node.id,
                        isPickup = node.serviceType == "pickup",
                        isMulti = node.isMulti
                    )
                )
            },
            helpButton = ICOrderHistoryOrderRenderModel.Button(
                onClick = {
                    input.onHelpClicked(node.legacyOrderId)
                },
                isVisible = node.actions.permittedActions.contains(OrdersOrderAction.REPORTPROBLEM),
                isEnabled = true
            ),
            addToCartButton = ICOrderHistoryOrderRenderModel.Button(
                onClick = {
                    addToCart(node)
                },
                isVisible = true,
                isEnabled = !state.isAddingToCart
            )
        )
    }
}
