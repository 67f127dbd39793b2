/*
 * Builds the flat list of row models for the issue screen and hands it to the delegating adapter,
 * where each registered delegate draws the model types it accepts. setItems chooses a layout from
 * the chosen ICIssueFeedback: a divided list of other-issue options, an optional list of
 * deliveries followed by the feedback, or item rows grouped under headers and followed by the
 * feedback. Row and header actions capture the same arguments and call setItems again, so every
 * change rebuilds the whole list and notifies the adapter.
 */
package com.instacart.client.receipt.rate.selfservice

import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.receipt.rate.models.ICItemIssueAdaptor
import com.instacart.client.receipt.rate.models.ICOrderDeliveryIssueAdaptor
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.snacks.utils.SnacksUtils

open class ICItemIssueAdapter(
    @JvmField var mListItemFactory: ICSelfServiceListFactory,
    listener: Listener
) : ICSimpleDelegatingAdapter() {

    /**
     * One delegate is registered for each model type that setItems can put into the list: headers,
     * item rows, delivery rows, other options, dividers and spaces.
     */
    init {
        registerDelegate(ICItemIssueHeaderAdapterDelegate())
        registerDelegate(ICItemIssueAdapterDelegate(listener))
        registerDelegate(ICOrderDeliveryIssueAdapterDelegate(listener))
        registerDelegate(ICIssueFooterAdapterDelegate(listener))
        registerDelegate(ICSpaceAdapterDelegate(1))
        registerDelegate(ICOtherIssueOptionAdapterDelegate())
        registerDelegate(ICDividerAdapterDelegate())
    }

    open fun setItems(
        orderissuefeedback: ICIssueFeedback,
        orderItems: List<ICOrderItem>,
        orderDeliverys: List<ICOrderDelivery>
    ) {
        // Read into a local so the refresh lambdas capture the factory in use when the list was
        // built.
        val listItemFactory = mListItemFactory
        val items = if (!orderissuefeedback.isItemSpecific) {
            val list = arrayListOf<Any>()

            // This branch needs both the flag and at least one option; otherwise the
            // non-item-specific case falls through to the delivery layout.
            if (orderissuefeedback.isShowOtherIssues && orderissuefeedback.orderIssueOption.issueOtherOptions.isNotEmpty()) {
                val orderIssueOtherOptions = orderissuefeedback.orderIssueOption.issueOtherOptions
                // Each option's action gets a refreshList lambda that rebuilds the list with the
                // same feedback, items and deliveries.
                orderIssueOtherOptions.forEachIndexed { itemCount, option ->
                    list += ICOtherIssueOptionAdapterDelegate.RenderModel(
                        option.issue,
                        ICOtherOptionAction(
                            option = option,
                            selectedFeedback = orderissuefeedback,
                            refreshList = { setItems(orderissuefeedback, orderItems, orderDeliverys) },
                            factory = listItemFactory
                        )
                    )

                    // Dividers go only between options: with 3 options they follow indexes 0 and
                    // 1, and none follows the last.
                    if (itemCount < orderIssueOtherOptions.lastIndex) {
                        list += ICDivider(
                            "issue-divider-${option.orderIssueTypeId}",
                            1,
                            startMargin = SnacksUtils.dpToPx(16)
                        )
                    }
                }
            } else {
                // Delivery rows appear only when this is not the no-problem option and there is
                // more than one delivery; a single delivery shows none.
                if (!orderissuefeedback.isNoProblemIssueOption) {
                    if (orderDeliverys.size > 1) {
                        orderDeliverys.forEach {
                            list += ICOrderDeliveryIssueAdaptor(it, orderissuefeedback)
                        }
                        list += listItemFactory.verticalSpace(8)
                    }
                }
                // The feedback object itself is appended as the final row.
                list += orderissuefeedback
            }
            list
        } else {
            // action shown in a group header, applied to all items of that group
            val headerAction: (List<ICItemIssueAdaptor>) -> ICItemIssueHeader.Action = { children: List<ICItemIssueAdaptor> ->
                ICItemIssueHeader.Action(
                    text = R.string.ic__rate_group_lever,
                    onSelected = {
                        children.forEach { it.isChecked = true }
                        setItems(orderissuefeedback, orderItems, orderDeliverys)
                    }
                )
            }

            val res = arrayListOf<Any>()
            val replacementIssues = arrayListOf<ICItemIssueAdaptor>()
            val refundedIssues = arrayListOf<ICItemIssueAdaptor>()
            val nonIssues = arrayListOf<ICItemIssueAdaptor>()

            // When the chosen option is a replacement option, only items replaced with a
            // substitute are listed and all others are dropped.
            val isReplacementIssue = orderissuefeedback.orderIssueOption.isReplacementOption()

            // separate items into three buckets: replaced, refunded and found items
            for (orderItem in orderItems) {
                val renderModel = ICItemIssueAdaptor(orderItem, orderissuefeedback)
                // Branch order matters. An item replaced with a substitute goes to the replacement
                // group even if it is also refunded, and the replacement check runs before the
                // refund check, so a refunded item is dropped under a replacement option.
                when {
                    orderItem.isReplacedAndHasSubstitute() -> replacementIssues.add(renderModel)
                    isReplacementIssue -> continue // not replace-able
                    orderItem.isRefunded() -> refundedIssues.add(renderModel)
                    else -> nonIssues.add(renderModel)
                }
            }

            // Each non-empty group becomes a header, its rows and an 8-unit space; empty groups
            // are left out.
            if (replacementIssues.isNotEmpty()) {
                res += ICItemIssueHeader(
                    icon = R.drawable.snacks_replacement,
                    colorResId = R.color.ic__rate_mask_issuereplacement,
                    textResId = R.string.ic__rate_text_issuereplaced,
                    action = headerAction(replacementIssues)
                )
                res.addAll(replacementIssues)
                res += listItemFactory.verticalSpace(8)
            }

            if (refundedIssues.isNotEmpty()) {
                // The refunded header has no action, so refunded rows cannot be checked all at
                // once.
                res += ICItemIssueHeader(
                    icon = R.drawable.snacks_refund,
                    colorResId = R.color.ic__rate_mask_issuerefunded,
                    textResId = R.string.ic__rate_text_issuerefunded
                )
                res.addAll(refundedIssues)
                res += listItemFactory.verticalSpace(8)
            }

            if (nonIssues.isNotEmpty()) {
                res += ICItemIssueHeader(
                    icon = R.drawable.snacks_checkmark,
                    colorResId = R.color.ic__rate_mask_issuefound,
                    textResId = R.string.ic__rate_text_issuefound,
                    action = headerAction(nonIssues)
                )
                res.addAll(nonIssues)
                res += listItemFactory.verticalSpace(8)
            }

            // As in the other layouts built here, the feedback is the last row.
            res += orderissuefeedback

            res
        }

        // The whole list is replaced, so every row is redrawn rather than only the changed ones.
        setItems(items)
        notifyDataSetChanged()
    }

    /**
     * One object handles callbacks from the footer, item rows and delivery rows, which is why the
     * constructor can pass it to three delegates.
     */
    interface Listener :
        ICIssueFooterView.Listener,
        ICItemIssueRowView.Listener,
        ICOrderDeliveryIssueRowView.Listener
}
