/*
 * Payment-selection request: subscription params, an optional error modal (null by default), and
 * whether to create a subscription afterwards.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.express.actions.ICSelectPaymentData

data class ICExpressUniversalTrialsSelectPaymentData(
    val data: ICSelectPaymentData,
    val error: ICSubscriptionPaymentErrorModalData? = null,
    val shouldCreateNewExpressSubscriptionPostSelection: Boolean
)
