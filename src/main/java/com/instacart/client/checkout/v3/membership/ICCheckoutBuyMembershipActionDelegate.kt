/*
 * Confirms a club membership purchase step. It first records a click on the step's module through
 * analytics. It then hands the chosen result to the step action delegate, keyed by the step's id.
 */
package com.instacart.client.checkout.v3.membership

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.steps.ICCheckoutBuyMembershipResult

class ICCheckoutBuyMembershipActionDelegate(
    val stepActions: ICCheckoutStepActionDelegate,
    val analytics: ICCheckoutAnalyticsService,
    val relay: ICCheckoutV3Relay,
) {
    fun confirm(
        action: ICAction,
        membership: ICCheckoutStep.BuyClubMembership,
        result: ICCheckoutBuyMembershipResult
    ) {
        // The click is tracked with the action's data before the confirmation is passed on.
        analytics.trackAction(membership.module, action.data, "click")
        stepActions.onConfirm(
            stepId = membership.id,
            value = result,
        )
    }
}
