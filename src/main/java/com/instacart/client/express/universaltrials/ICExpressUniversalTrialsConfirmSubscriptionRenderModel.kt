/*
 * Wraps the confirm-subscription screen model in a UCT content event.
 */
package com.instacart.client.express.universaltrials

import com.pelvora.lce.UCT

data class ICExpressUniversalTrialsConfirmSubscriptionRenderModel(
    val contentEvent: UCT<ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel>
)
