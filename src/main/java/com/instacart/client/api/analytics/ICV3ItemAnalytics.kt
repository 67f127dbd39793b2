/*
 * Item analytics whose params are a prebuilt map, parcelled by Parcelize with each value written
 * as a raw value. All create overloads end in the legacy-id version, which copies the tracking
 * params into a new map and then sets the item id and the item name under "item". Those two keys
 * therefore override same-named entries in the incoming params. dealRoute is read from the
 * source_type and source_value entries.
 */
package com.instacart.client.api.analytics

import android.os.Parcelable
import androidx.collection.ArrayMap
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3ItemHelper
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Params are written to the parcel as raw values.
 */
@Parcelize
data class ICV3ItemAnalytics(
    override val itemId: ICLegacyItemId,
    override val params: Map<String, @RawValue Any>
) : ICItemAnalytics, Parcelable {

    override val dealRoute: ICDealRoute
        get() {
            val sourceType = params["source_type"]
            val sourceValue = params["source_value"]
            // A missing entry becomes an empty string, and any non-string value is passed through
            // toString.
            return ICDealRoute.create(sourceType?.toString() ?: "", sourceValue?.toString() ?: "")
        }

    companion object {

        @JvmField
        val EMPTY = create(ICLegacyItemId.EMPTY, "", ICTrackingParams.EMPTY)

        fun create(
            item: ICV3Item,
            params: ICTrackingParams
        ): ICV3ItemAnalytics {
            return create(
                legacyItemId = item.legacyId,
                itemName = item.name,
                params = params
            )
        }

        fun create(
            itemIdV3: String,
            itemName: String,
            params: ICTrackingParams
        ): ICV3ItemAnalytics {
            return create(
                legacyItemId = ICV3ItemHelper.syntheticV2ItemId(itemIdV3),
                itemName = itemName,
                params = params
            )
        }

        fun create(
            legacyItemId: ICLegacyItemId,
            itemName: String,
            params: ICTrackingParams
        ): ICV3ItemAnalytics {
            // all is read once so that the map can be presized to its entry count. putAll runs
            // before the item keys are set, so those keys take precedence.
            val all = params.all
            return ICV3ItemAnalytics(
                itemId = legacyItemId,
                params = ArrayMap<String, Any>(all.size).also { arrayMap ->
                    arrayMap.putAll(all)
                    ICItemAnalyticsUtils.setItemId(arrayMap, legacyItemId)
                    arrayMap["item"] = itemName
                }
            )
        }
    }
}
