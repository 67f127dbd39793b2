/*
 * Supplies the optional header action for a list of issue items. It returns a select-all action,
 * bound to the items passed to each call, only when the issue's option has showSelectAll set.
 */
package com.instacart.client.receipt.rate.selfservice

import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.receipt.rate.models.ICItemIssueAdaptor
import com.instacart.client.starmarket.R

internal class ICItemIssueHeaderAction(
    private val factory: ICSelfServiceListFactory,
    private val issue: ICIssueFeedback,
    private val refreshList: () -> Unit
) : (List<ICItemIssueAdaptor>) -> ICItemIssueHeader.Action? {
    override fun invoke(items: List<ICItemIssueAdaptor>): ICItemIssueHeader.Action? {
        return if (issue.orderIssueOption.showSelectAll) {
            ICItemIssueHeader.Action(
                R.string.ic__rate_select_all,
                ICSelectAllAction(factory, items, refreshList, issue)
            )
        } else {
            // Without the flag the header gets null and so has no action.
            null
        }
    }
}
