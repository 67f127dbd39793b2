/*
 * Converts between legacy item ids and prefixed v3 ids, builds and parses item container paths,
 * and picks a quantity measure. A synthetic v3 id is the legacy value with "item_" in front, and
 * syntheticV2ItemId strips that prefix or "cfg_" back off, so "123" becomes "item_123" and then
 * "123" again. ensureV3Id checks that a non-blank id has one of the four known prefixes, throwing
 * in debug builds and only logging otherwise.
 */
package com.instacart.client.api.items

import com.instacart.client.ICAppInfo
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.logging.ICLog

object ICV3ItemHelper {

    @JvmStatic
    fun ensureV3Id(v3Id: String?, appInfo: ICAppInfo) {
        // Null or blank ids skip the check and never throw.
        if (v3Id.isNullOrBlank().not()) {
            val startsWithKnownPrefix = v3Id!!.startsWith(V3_ITEM_ID_PREFIX) ||
                v3Id.startsWith(V3_SPEC_ID_PREFIX) ||
                v3Id.startsWith(V3_RX_ID_PREFIX) ||
                v3Id.startsWith(V3_CONFIG_ID_PREFIX)
            if (startsWithKnownPrefix.not()) {
                val ex = IllegalArgumentException("id is not v3")
                if (appInfo.isDebugBuildVariant) {
                    throw ex
                } else {
                    ICLog.e(ex)
                }
            }
        }
    }

    const val V3_ITEM_ID_PREFIX = "item_"
    const val V3_SPEC_ID_PREFIX = "spec_"
    const val V3_RX_ID_PREFIX = "rx_"
    const val V3_CONFIG_ID_PREFIX = "cfg_"

    const val V3_ITEM_ID_PREFIX_LENGTH = V3_ITEM_ID_PREFIX.length

    @JvmStatic
    fun itemContainerPath(id: String): String {
        return "items/$id"
    }

    @JvmStatic
    fun parseItemIdFromContainerPath(containerPath: String): String {
        // Takes the text after the last '/' and before any '?', so "items/item_5?x=1" gives
        // "item_5".
        return containerPath.substringAfterLast('/').substringBefore('?')
    }

    /**
     * Convert a v2 item id into a synthetic v3 item id
     */
    @JvmStatic
    fun syntheticV3ItemId(v2ItemId: ICLegacyItemId?): String {
        return if (!v2ItemId.isNullOrEmpty()) {
            "$V3_ITEM_ID_PREFIX${v2ItemId!!.value}"
        } else ""
    }

    /**
     * Convert a synthetic v3 item id to a v2 item id
     */
    @JvmStatic
    fun syntheticV2ItemId(v3Id: String): ICLegacyItemId {
        return when {
            // The length check sends a bare "item_" to the fallback branch, which logs and keeps
            // the id unchanged.
            v3Id.startsWith(V3_ITEM_ID_PREFIX) && v3Id.length > V3_ITEM_ID_PREFIX_LENGTH -> ICLegacyItemId(v3Id.substring(V3_ITEM_ID_PREFIX_LENGTH))
            v3Id.startsWith(V3_CONFIG_ID_PREFIX) && v3Id.length > V3_CONFIG_ID_PREFIX.length -> ICLegacyItemId(v3Id.substring(V3_CONFIG_ID_PREFIX.length))
            else -> {
                ICLog.w("not a v3 id")
                ICLegacyItemId(v3Id)
            }
        }
    }

    @JvmStatic
    fun quantityMeasure(qtyAttributes: ICV3QtyAttributes?, productItemUnitType: String?): ICQtyMeasure? {
        val quantityMeasure = qtyAttributes?.quantityType?.let { ICQtyMeasure.fromType(it) }
        // The attributes' quantity_type wins, and the product unit type is used only when it gives
        // no measure.
        return quantityMeasure ?: ICQtyMeasure.fromType(productItemUnitType)
    }
}
