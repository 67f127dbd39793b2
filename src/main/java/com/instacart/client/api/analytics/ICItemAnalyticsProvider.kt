/*
 * Supplies the analytics payload for one v2 item, which ICItemAnalyticsFactory implements.
 */
package com.instacart.client.api.analytics

import com.instacart.client.api.items.v2.ICItem

interface ICItemAnalyticsProvider {
    fun getItemAnalytics(item: ICItem): ICV2ItemAnalytics
}
