/*
 * Builds the flat model list for the order-success replacement approval section, working through
 * each retailer group in order. Each group gets a header, then its rows. An expanded retailer
 * shows every pair; any other shows only the above-fold pairs, plus a show-all row when at least
 * one pair was hidden. Each row lays the user's saved choice for that order item over the pair's
 * defaults. The constructor's handlers are wired into the rows, and send-request taps report
 * analytics with the module and group tracking params before the action runs.
 */
package com.instacart.client.ordersuccess.replacementsV3

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.replacement.ICItemReplacementPair
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.modules.replacement.ICReplacementItemRow
import com.instacart.client.api.modules.replacement.ICRetailerItemsGroup
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.starmarket.R

class ICOrderSuccessReplacementApprovalModelBuilder(
    val context: Context,
    val onAction: (ICAction) -> Unit,
    val onAlreadyApprovedTap: (row: ICReplacementChoiceRow) -> Unit,
    val onSendRequestActionAnalytics: (data: ICSendRequestData, module: ICComputedModule<ICOrderSuccessReplacementApproval>, row: ICReplacementItemRow, trackingParams: ICTrackingParams?) -> Unit,
    val onShowMore: (section: ICOrderSuccessShowMoreRow) -> Unit,
    val onSeen: (pair: ICItemReplacementPair, module: ICComputedModule<ICOrderSuccessReplacementApproval>) -> Unit
) {
    fun build(data: ICOrderSuccessReplacementSection): List<Any> {
        val moduleData = data.module.data
        val orderUuid = moduleData.orderUuid
        val models = arrayListOf<Any>()

        // Binds the current module once, so buildRow needs only the request, row and group to
        // report analytics.
        val onAnalytics = { sendRequest: ICSendRequestData, row: ICReplacementItemRow, group: ICRetailerItemsGroup ->
            onSendRequestActionAnalytics(
                sendRequest,
                data.module,
                row,
                group.trackingParams
            )
        }

        moduleData.retailerItemsGroups.forEach { group ->
            val retailer = group.retailer
            // A header is added for every group, even one with no pairs.
            models.add(ICRetailerSectionHeader(retailer))
            // Expansion is decided by membership of the retailer object in expendedRetailers, so
            // it relies on that type's equality.
            if (data.expendedRetailers.contains(retailer)) {
                val rows = group.itemReplacementPairs.map { pair ->
                    buildRow(
                        orderUuid = orderUuid,
                        pair = pair,
                        rowData = data,
                        group = group,
                        onSendRequest = onAnalytics
                    )
                }
                models.addAll(rows)
            } else {
                // Set when any pair is left out, so a group with all pairs above the fold gets no
                // show-all row.
                var hasMore = false
                group.itemReplacementPairs.forEach { pair ->
                    if (pair.aboveFold) {
                        models.add(buildRow(
                            orderUuid = orderUuid,
                            pair = pair,
                            rowData = data,
                            group = group,
                            onSendRequest = onAnalytics
                        ))
                    } else {
                        hasMore = true
                    }
                }
                if (hasMore) {
                    // The count in the text is the group's total pair count, not the hidden count.
                    // For example, 5 pairs with 2 above the fold show 5.
                    val showAllText = context.getString(R.string.ic__order_success_replacement_show_all, retailer.name, group.itemReplacementPairs.size)
                    models.add(ICOrderSuccessShowMoreRow(
                        retailer = group.retailer,
                        text = showAllText,
                        onTap = onShowMore,
                        module = data.module
                    ))
                }
            }
        }
        return models
    }

    fun buildRow(
        orderUuid: String,
        pair: ICItemReplacementPair,
        rowData: ICOrderSuccessReplacementSection,
        group: ICRetailerItemsGroup,
        onSendRequest: (sendRequest: ICSendRequestData, row: ICReplacementItemRow, group: ICRetailerItemsGroup) -> Unit
    ): ICReplacementChoiceRow {
        // Null when the user has saved no choice for this order item; every fallback below keys
        // off that.
        val savedChoice = rowData.savedChoices[pair.orderItemId]
        // A saved policy or item wins over the pair's default. For example, a saved choice with a
        // different item shows that item instead of the secondary row's item.
        val replacementPolicy = savedChoice?.replacementPolicy ?: pair.defaultReplacementPolicy
        val item = savedChoice?.replacementItem ?: pair.secondaryItemRow.item
        // Unlike policy and item, quantity has no default and stays null without a saved choice.
        val quantity = savedChoice?.replacementQuantity
        // userHasPickedReplacement is true whenever a saved choice exists for the item, whatever
        // it contains.
        return ICReplacementChoiceRow(
            data = pair,
            replacementPolicy = replacementPolicy,
            replacementItem = item,
            replacementQuantity = quantity,
            orderUuid = orderUuid,
            module = rowData.module,
            onButtonTap = { action ->
                action.data.let { actionData ->
                    if (actionData is ICSendRequestData) {
                        // Analytics fire only for send-request actions, always before onAction,
                        // and always report the pair's secondary item row.
                        onSendRequest(actionData, pair.secondaryItemRow, group)
                    }
                }
                onAction(action)
            },
            onAlreadyApprovedTap = onAlreadyApprovedTap,
            onSeen = onSeen,
            groupParams = group.trackingParams,
            userHasPickedReplacement = savedChoice != null
        )
    }
}
