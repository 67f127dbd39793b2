/*
 * Forwards MRC analytics events for one item. Each call with an event type builds an event from
 * the stored itemState and passes it to the generator's shared mrcAnalyticsTracker.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.client.items.ICItemState
import com.instacart.client.items.toMRCEvent
import kotlin.Unit

internal class ICDidYouForgetMrcEventLogger(
  private val itemState: ICItemState,
  private val generator: ICDidYouForgetRenderModelGenerator
) : (ICMRCAnalyticsEventType) -> Unit {
  override fun invoke(eventType: ICMRCAnalyticsEventType) {
    generator.mrcAnalyticsTracker.onEvent(itemState.toMRCEvent(eventType))
  }
}
