/*
 * Click handler for an alternative order-issue option. Picking a different issue type sends its id
 * to the factory's listener. Picking the type that is already selected redraws the list with other
 * issues hidden for that one refresh.
 */
package com.instacart.client.receipt.rate.selfservice

import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.api.receipt.rate.ICOrderIssueOption

internal class ICOtherOptionAction(
    private val option: ICOrderIssueOption,
    private val selectedFeedback: ICIssueFeedback,
    private val refreshList: () -> Unit,
    private val factory: ICSelfServiceListFactory
) : () -> Unit {

    override fun invoke() {
        val selectedIssueFeedback = selectedFeedback
        if (option.orderIssueTypeId == selectedIssueFeedback.orderIssueOption.orderIssueTypeId) {
            // refresh with the other issues hidden, then restore the flag
            selectedIssueFeedback.isShowOtherIssues = false
            refreshList.invoke()
            // The flag is restored as soon as refreshList returns, so only work done during that
            // call sees it as false.
            selectedIssueFeedback.isShowOtherIssues = true
        } else {
            factory.selfServiceListener.onIssueFeedbackIdSelected(option.orderIssueTypeId)
        }
    }
}
