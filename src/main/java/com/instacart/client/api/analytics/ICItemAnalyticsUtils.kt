/*
 * Helper that writes a legacy item id into an analytics map as a number.
 */
package com.instacart.client.api.analytics

import com.instacart.client.api.items.ICLegacyItemId
import kotlin.jvm.JvmStatic

object ICItemAnalyticsUtils {

    @Suppress("UNUSED")
    @JvmStatic
    fun setItemId(properties: MutableMap<String, Any>, legacyId: ICLegacyItemId?) {
        // Ids that don't parse as an Int, such as "abc" or out-of-range values, leave the map
        // unchanged.
        val id = legacyId?.value?.toIntOrNull()
        if (id != null) {
            properties["item_id"] = id
        }
    }
}
