/*
 * Exposes the three universal trials formulas from one component: bottom sheet, subscription
 * confirmation and post-subscription.
 */
package com.instacart.client.express.universaltrials.di

import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsBottomSheetFormula
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionFormula
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionFormula

/**
 * ICExpressUniversalTrialsFlowDI builds the implementation of this interface from its
 * Dependencies.
 */
interface ICExpressUniversalTrialsComponent {
    fun universalTrialsBottomSheetFormula(): ICExpressUniversalTrialsBottomSheetFormula
    fun universalTrialsConfirmSubscriptionFormula(): ICExpressUniversalTrialsConfirmSubscriptionFormula
    fun universalTrialsPostSubscriptionFormula(): ICExpressUniversalTrialsPostSubscriptionFormula
}
