/*
 * Holds mutable analytics fields for one item and exposes them both as a tracking param map and as
 * a Parcelable. It is built from an item id alone, and the other fields are set afterwards. params
 * builds a fresh map on each read holding the item id plus only the non-null fields. writeToParcel
 * and the private parcel constructor must handle the same fields in the same order, with the cart
 * total carried as a string.
 */
package com.instacart.client.api.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.instacart.client.api.items.ICLegacyItemId
import java.math.BigDecimal

class ICV2ItemAnalytics : ICItemAnalytics, Cloneable, Parcelable {

    override val itemId: ICLegacyItemId
    /**
     * Computed on every read, so it reflects any later change to route or referrerId.
     */
    override val dealRoute: ICDealRoute
        get() = ICDealRoute.create(route, referrerId)
    var aisleId: String? = null
    var departmentId: String? = null
    var inventoryAreaId: String? = null
    var itemName: String? = null
    var productId: String? = null
    var referrerId: String? = null
    var route: String? = null
    var searchId: String? = null
    var searchUUID: String? = null
    var warehouseId: String? = null
    var via: String? = null
    var zipCode: String? = null
    var cartTotal: BigDecimal? = null
    var zoneId: String? = null
    var itemCount: Int = 0

    /**
     * The item id is the first slot in the parcel and must not be null, or the !! throws. The
     * reads below mirror the order used in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(ICLegacyItemId(parcel.readString()!!)) {
        aisleId = parcel.readString()
        // An empty string stands for a missing cart total
        cartTotal = (parcel.readString() ?: "").takeIf { it.isNotEmpty() }?.let { BigDecimal(it) } ?: cartTotal
        departmentId = parcel.readString()
        inventoryAreaId = parcel.readString()
        // itemCount is written with writeInt between the string slots, so its position must match
        // in both methods or every following field shifts.
        itemCount = parcel.readInt()
        itemName = parcel.readString()
        productId = parcel.readString()
        referrerId = parcel.readString()
        route = parcel.readString()
        searchId = parcel.readString()
        searchUUID = parcel.readString()
        warehouseId = parcel.readString()
        via = parcel.readString()
        zoneId = parcel.readString()
        zipCode = parcel.readString()
    }

    constructor(itemId: ICLegacyItemId) {
        this.itemId = itemId
    }

    /**
     * route is sent under both source and source_type, and referrerId under source_1, source_value
     * and source2. cartTotal and itemCount never enter this map.
     */
    override val params: Map<String, Any>
        get() = ArrayMap<String, Any>().apply {
            ICItemAnalyticsUtils.setItemId(this, itemId)

            setIfNotNull(this, "aisle_id", aisleId)
            setIfNotNull(this, "department_id", departmentId)
            setIfNotNull(this, "inventory_area_id", inventoryAreaId)
            setIfNotNull(this, "item", itemName)
            setIfNotNull(this, "product_id", productId)
            setIfNotNull(this, "source", route)
            setIfNotNull(this, PARAM_SOURCE_1, referrerId)
            setIfNotNull(this, "source_type", route)
            setIfNotNull(this, "source_value", referrerId)
            setIfNotNull(this, PARAM_SOURCE_2, referrerId)
            setIfNotNull(this, PARAM_SEARCH_ID, searchId)
            setIfNotNull(this, PARAM_SEARCH_GUID, searchUUID)
            setIfNotNull(this, "warehouse_id", warehouseId)
            setIfNotNull(this, PARAM_VIA, via)
            setIfNotNull(this, "zip_code", zipCode)
            setIfNotNull(this, "zone_id", zoneId)
        }

    private fun setIfNotNull(map: MutableMap<String, Any>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * Object.clone makes a shallow copy, so the fields of the copy refer to the same values as the
     * original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId.value)
        dest.writeString(aisleId)
        // A null total is written as a null string, which the parcel constructor treats as
        // missing. A value such as 12.50 round-trips as the text "12.50".
        dest.writeString(cartTotal?.toString())
        dest.writeString(departmentId)
        dest.writeString(inventoryAreaId)
        dest.writeInt(itemCount)
        dest.writeString(itemName)
        dest.writeString(productId)
        dest.writeString(referrerId)
        dest.writeString(route)
        dest.writeString(searchId)
        dest.writeString(searchUUID)
        dest.writeString(warehouseId)
        dest.writeString(via)
        dest.writeString(zoneId)
        dest.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val PARAM_SEARCH_ID = "search_id"
        private const val PARAM_SEARCH_GUID = "search_guid"
        private const val PARAM_SOURCE_1 = "source_1"
        private const val PARAM_SOURCE_2 = "source2"
        private const val PARAM_VIA = "via"

        @JvmField
        val CREATOR: Parcelable.Creator<ICV2ItemAnalytics> = object : Parcelable.Creator<ICV2ItemAnalytics> {
            override fun createFromParcel(source: Parcel): ICV2ItemAnalytics {
                return ICV2ItemAnalytics(source)
            }

            override fun newArray(size: Int): Array<ICV2ItemAnalytics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
