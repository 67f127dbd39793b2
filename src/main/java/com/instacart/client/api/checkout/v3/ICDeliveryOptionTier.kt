/*
 * Describes one delivery tier mapped from JSON: availability, preselection, option id, labels,
 * price modifier text with its image, and a type string that the three predicate methods compare
 * against the companion constants. Labels for the selected state sit in a nested object whose
 * shared EMPTY instance is the default, as ICImageModel.EMPTY is for the image.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICDeliveryOptionTier(
    @JsonProperty("icon")
    val icon: String = "",

    @JsonProperty("is_available")
    val isAvailable: Boolean = false,

    @JsonProperty("preselected")
    val isPreselected: Boolean = false,

    @JsonProperty("option_id")
    val optionId: String = "",

    @JsonProperty("price_modifier")
    val priceModifier: String = "",

    @JsonProperty("express_bolt_icon")
    val priceModifierImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("primary_label")
    val primaryLabel: String = "",

    @JsonProperty("secondary_label")
    val secondaryLabel: String = "",

    @JsonProperty("type")
    val type: String = "",

    @JsonProperty("price_prefix_strikethrough")
    val pricePrefixStrikethrough: String = "",

    @JsonProperty("selected_labels")
    val selectedLabels: ICSelectedLabels = ICSelectedLabels.EMPTY,
) {

    /**
     * Each predicate is an exact, case-sensitive string match, so a type outside the three
     * constants, including the empty default, makes all three return false.
     */
    fun isTypeScheduled(): Boolean {
        return type == TYPE_SCHEDULED
    }

    fun isTypeStandard(): Boolean {
        return type == TYPE_STANDARD
    }

    fun isTypePriority(): Boolean {
        return type == TYPE_PRIORITY
    }

    data class ICSelectedLabels(
        @JsonProperty("price_description")
        val priceDescription: String = "",

        @JsonProperty("price_modifier")
        val priceModifier: String = "",

        @JsonProperty("price_prefix_strikethrough")
        val pricePrefixStrikethrough: String = "",

        @JsonProperty("secondary_label")
        val secondaryLabel: String = "",
    ) {
        companion object {
            /**
             * JvmField exposes EMPTY as a static field, so Java callers read it without going
             * through a Companion accessor.
             */
            @JvmField
            val EMPTY = ICSelectedLabels()
        }
    }

    companion object {
        const val TYPE_STANDARD = "standard"
        const val TYPE_SCHEDULED = "scheduled"
        const val TYPE_PRIORITY = "priority"
    }
}
