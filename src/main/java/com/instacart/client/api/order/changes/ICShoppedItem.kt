/*
 * Models one shopped item from an order-changes JSON payload, with each field read from a Jackson
 * property name and defaulting to an empty string when absent. The two private icon fields are
 * combined into a derived icon, and an all-default instance acts as the empty sentinel that
 * isEmpty compares against.
 */
package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICColoredIcon

data class ICShoppedItem(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("name")
    val name: String = "",

    @JsonProperty("size")
    val size: String = "",

    @JsonProperty("quantity")
    val quantity: String = "",

    @JsonProperty("qty_unit")
    val qtyWithUnit: String = "",

    @JsonProperty("status")
    val status: String = "",

    @JsonProperty("price")
    val price: String = "",

    @JsonProperty("line_through_price")
    val lineThroughPrice: String = "",

    @JsonProperty("price_difference")
    val priceDifference: String = "",

    @JsonProperty("price_difference_direction")
    val priceDifferenceDirection: PriceDifferenceDirection? = null,

    @JsonProperty("image_url")
    val imageUrl: String = "",

    @JsonProperty("primary_action")
    val primaryAction: ICAction = ICAction.EMPTY,

    @JsonProperty("image_icon")
    private val imageIcon: String = "",

    @JsonProperty("image_icon_color")
    private val imageIconColor: String = ""
) {

    /**
     * Built once at construction from the private icon fields, and kept out of JSON by JsonIgnore.
     */
    @JsonIgnore
    val icon: ICColoredIcon = ICColoredIcon(imageIcon, imageIconColor)

    /**
     * JsonValue on the getter makes each constant serialize as its lowercase string.
     */
    enum class PriceDifferenceDirection(@get:JsonValue val value: String) {
        INCREASE("increase"),
        DECREASE("decrease"),
    }

    /**
     * Uses data-class equality over constructor properties, so an item counts as empty only when
     * every field equals its default, primaryAction included.
     */
    fun isEmpty(): Boolean = this == EMPTY
    fun isNotEmpty(): Boolean = !isEmpty()
    companion object {
        val EMPTY: ICShoppedItem = ICShoppedItem()
    }
}
