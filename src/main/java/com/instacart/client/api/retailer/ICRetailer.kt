/*
 * Models a retailer read from JSON by Jackson, where every property has a default so that missing
 * keys give empty strings, empty collections or shared EMPTY objects instead of failing. The raw
 * categories value is turned into a list once, when the object is built. The attributes set backs
 * the boolean status checks below.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.api.images.ICImageModel

data class ICRetailer(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("name")
    val name: String = "",

    @JsonProperty("slug")
    val slug: String = "",

    @JsonProperty("background_color")
    val backgroundColor: String = "",

    @JsonProperty("hero_image")
    val heroImage: ICBackendImage = ICBackendImage.EMPTY,

    @JsonProperty("logo")
    val logo: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("retailer_type")
    val retailerType: String? = null,

    @JsonProperty("price_transparency")
    val priceTransparency: ICPriceTransparencyV3? = null,

    @JsonProperty("services")
    val services: List<String> = emptyList(),

    @JsonProperty("attributes")
    val attributes: Set<String> = emptySet(),

    /**
     * Can be either a "String" or a "List<String>".
     */
    @JsonProperty("categories")
    private val categoriesInternal: Any? = null,

    @JsonProperty("green_badge")
    val greenBadge: ICGreenBadge = ICGreenBadge.EMPTY,

    @JsonProperty("wind_down_container_path")
    val windDownContainerPath: String = ""
) {
    /**
     * Worked out once at construction: "grocery" becomes ["grocery"], a JSON array is used as the
     * list, and null or any other shape gives an empty list; JsonIgnore keeps it out of
     * serialization.
     */
    @JsonIgnore
    val categories: List<String> = when (categoriesInternal) {
        is String -> {
            listOf(categoriesInternal)
        }
        is List<*> -> {
            @Suppress("UNCHECKED_CAST")
            categoriesInternal as List<String>
        }
        else -> {
            emptyList()
        }
    }

    @JsonIgnore
    fun isAdminOnly(): Boolean {
        return attributes.contains("admin_only")
    }

    @JsonIgnore
    fun isClosed(): Boolean {
        return attributes.contains("closed")
    }

    @JsonIgnore
    fun isClosing(): Boolean {
        return attributes.contains("closing")
    }

    /**
     * Reports true for the "promoted" attribute, not for a separate "new" one.
     */
    @JsonIgnore
    fun isNewRetailer(): Boolean {
        return attributes.contains("promoted")
    }

    companion object {
        /**
         * This is the all-default instance, shared by every caller, and JvmField exposes it to
         * Java as a static field.
         */
        @JvmField
        val EMPTY = ICRetailer()
    }
}
