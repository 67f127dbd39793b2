/*
 * Holds the loading, content or error state the screen renders.
 */
package com.instacart.client.express.universaltrials.postsubscription

import com.pelvora.lce.UCT

class ICExpressUniversalTrialsPostSubscriptionRenderModel(
  val contentEvent: UCT<ICExpressUniversalTrialsPostSubscriptionScreenRenderModel>
)
