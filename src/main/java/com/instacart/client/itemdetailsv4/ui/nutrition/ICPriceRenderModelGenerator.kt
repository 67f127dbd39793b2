/*
 * Holds a clip-coupon formula and an analytics interface as public properties; declares no
 * methods.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.itemdetailsv4.ICClipCouponFormula

class ICPriceRenderModelGenerator(
    val clipCouponFormula: ICClipCouponFormula,
    val analytics: ICAnalyticsInterface
) {
}
