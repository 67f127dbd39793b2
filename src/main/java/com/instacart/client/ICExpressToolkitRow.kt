/*
 * Wraps one confirm-subscription render model as a single row item.
 */
package com.instacart.client

import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionRenderModel

data class ICExpressToolkitRow(
  val renderModel: ICExpressToolkitConfirmSubscriptionRenderModel,
)
