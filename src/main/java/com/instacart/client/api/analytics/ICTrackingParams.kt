/*
 * Holds an untyped map of tracking parameters for Jackson. The delegating creator builds it from a
 * whole JSON object. The any-getter writes the map's entries back as top-level fields. The
 * accessors are marked ignored so they add no extra properties.
 */
package com.instacart.client.api.analytics

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import java.io.Serializable

data class ICTrackingParams(
    @get:JsonAnyGetter
    val all: Map<String, Any>
) : Serializable {

    companion object {
        @JvmField
        val EMPTY: ICTrackingParams = ICTrackingParams(emptyMap())

        const val PARAM_PRODUCT_FLOW = "product_flow"

        const val PARAM_SOURCE_TYPE = "source_type"
        const val PARAM_SOURCE_VALUE = "source_value"
        const val PARAM_REGION_ID = "region_id"
        const val PARAM_WAREHOUSE_ID = "warehouse_id"
        const val PARAM_ZONE_ID = "zone_id"

        /**
         * A null input yields an empty map, so all is never null.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun create(input: Map<String, Any>?) : ICTrackingParams {
            return ICTrackingParams(all = input ?: emptyMap())
        }
    }

    @JsonIgnore
    fun getNestedParams(name: String) : Map<String, Any>? {
        // Unchecked cast: any map value is returned as is, whatever its key types; a non-map or
        // missing value gives null.
        return all[name] as? Map<String, Any>
    }

    /**
     * @return tracking parameter. Could be of any type.
     */
    @JsonIgnore
    fun getObject(name: String) : Any? {
        return all[name]
    }

    /**
     * @return string representation of a tracking parameter for [name]. If there is no such tracking
     * parameter - null will be returned
     */
    @JsonIgnore
    fun getString(name: String) : String? {
        return all[name]?.toString()
    }

    /**
     * Computed once at construction. A missing product_flow gives an empty string, and a
     * non-string value gives its toString.
     */
    @JsonIgnore
    val productFlow = getString(PARAM_PRODUCT_FLOW) ?: ""
}
