/*
 * Records a "view_more" click engagement: the payload built from the given tracking entity is
 * invoked immediately, once per call.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.storefront.analytics.ICStorefrontTrackingEntity

internal object ICItemListFormulaViewMoreTracking : (ICStorefrontTrackingEntity) -> Unit {
  override fun invoke(tracking: ICStorefrontTrackingEntity) {
    tracking.engagementPayload("view_more", ICEngagementType.CLICK).invoke()
  }
}
