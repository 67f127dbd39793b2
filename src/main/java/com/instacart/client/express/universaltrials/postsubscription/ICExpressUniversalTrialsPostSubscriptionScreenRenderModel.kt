/*
 * Pairs the module data shown on screen with the callback the CTA button runs on click.
 */
package com.instacart.client.express.universaltrials.postsubscription

import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData

data class ICExpressUniversalTrialsPostSubscriptionScreenRenderModel(
  val data: ICExpressUniversalTrialsPostSubscriptionModuleData,
  val onCtaClicked: () -> Unit
)
