/*
 * Holds the latest pricing event for each V3 item id, plus app info used for id checks.
 */
package com.instacart.client.items.pricing

import androidx.collection.ArrayMap
import com.instacart.client.ICAppInfo

class ICPricingInMemoryCache(
    val appInfo: ICAppInfo
) {
    val priceUpdateMap: ArrayMap<String, ICItemPricingChangeEvent> = ArrayMap()
}
