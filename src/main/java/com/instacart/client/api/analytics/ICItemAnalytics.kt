/*
 * Contract for parcelable item analytics data: a legacy item id, extra params and an optional deal
 * route.
 */
package com.instacart.client.api.analytics

import android.os.Parcelable
import com.instacart.client.api.items.ICLegacyItemId

interface ICItemAnalytics : Parcelable {
    val itemId: ICLegacyItemId
    val params: Map<String, Any>
    val dealRoute: ICDealRoute?

    companion object {
        const val PARAM_ITEM = "item"
    }
}
