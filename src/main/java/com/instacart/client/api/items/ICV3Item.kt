/*
 * Models a catalog item decoded from JSON by Jackson. Each snake_case key maps onto a constructor
 * parameter with a default, so a missing key becomes an empty string, an empty collection, an
 * EMPTY value or null instead of a decoding failure. Yes/no facts such as availability, alcohol or
 * free delivery are not separate fields. They are string tags in the attributes set, and the query
 * methods test that set against the companion's constants. The interaction lookup and the size
 * label are computed on each call from the stored fields and are not cached.
 */
package com.instacart.client.api.items

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge

/**
 * Because every parameter has a default, a no-argument call is valid, and the companion builds
 * EMPTY that way. The trackingParams and trackingEventNames overrides satisfy ICTrackable directly
 * from the decoded JSON.
 */
data class ICV3Item(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("legacy_id") val legacyId: ICLegacyItemId = ICLegacyItemId.EMPTY,
    @JsonProperty("product_id") val productId: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("size") val size: String? = null,
    @JsonProperty("attributes") val attributes: Set<String> = emptySet(),
    @JsonProperty("ebt_attributes") val ebtAttributes: ICItemEbtAttributes? = null,
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("image_list") val imageList: List<ICImageModel> = emptyList(),
    @JsonProperty("pricing") val pricing: ICItemPrice = ICItemPrice.EMPTY,
    @JsonProperty("price_affix") val priceAffix: String = "",
    @JsonProperty("secondary_price_affix") val secondaryPriceAffix: String = "",
    @JsonProperty("qty_attributes") val qtyAttributes: ICV3QtyAttributes? = null,
    @JsonProperty("qty_attributes_per_unit") val qtyAttributesPerUnit: ICV3QtyAttributes? = null,
    @JsonProperty("variable_attributes_map") val variableAttributesMap: List<ICVariableAttributeEntry> = emptyList(),
    @JsonProperty("variable_estimate") val variableEstimate: ICItemVariableEstimate? = null,
    @JsonProperty("price_per_measure") val pricePerMeasure: String? = null,
    @JsonProperty("add_actions") val addActions: List<ICAddAction> = emptyList(),
    @JsonProperty("interactions") val interactions: List<ICInteraction> = emptyList(),
    @JsonProperty("share_url") val shareUrl: String? = null,
    @JsonProperty("item_tasks") val itemTasks: Set<String> = emptySet(),
    @JsonProperty("variable_price_disclaimer") val variablePriceDisclaimer: String? = null,
    @JsonProperty("click_action") val clickAction: ICAction? = null,
    @JsonProperty("wine_rating_badge") val wineRatingBadge: ICBadge? = null,
    @JsonProperty("featured_badge_data") val featuredBadgeData: FeaturedBadgeData? = null,
    @JsonProperty("calories") val calories: Int? = null,
    @JsonProperty("details") val details: String? = null,
    @JsonProperty("bought_previously") val boughtPreviously: String = "",
    @JsonProperty("unattended_delivery_alcohol_action") val unattendedDeliveryAlcoholAction: ICAction = ICAction.EMPTY,
    @JsonProperty("formatted_callout") val formattedCallout: ICFormattedText? = null,
    @JsonProperty("viewport_tracking_enabled") val viewPortTrackingEnabled: Boolean = false,
    @JsonProperty("suggested_serving_size") val suggestedServingSize: SuggestedServingSize? = null,
    @JsonProperty("item_ratings_value") val itemRatingsValue: Int? = null,
    @JsonProperty("item_ratings_amount") val itemRatingsAmount: Int? = null,
    @JsonProperty("background_color") val backgroundColor: String = "",
    @JsonProperty("background_color_dark") val backgroundColorDark: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("unit") val unit: String? = null,
    @JsonProperty("weights_and_measures_v2_enabled") val weightsAndMeasuresV2Enabled: Boolean = false,
    @JsonProperty("show_full_bleed_image") val showFullBleedImage: Boolean = false
) : ICTrackable {

    // The JSON key "description" fills the plural property descriptions, which holds a list of
    // strings rather than one text.
    data class SuggestedServingSize(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("description") val descriptions: List<String> = emptyList()
    )

    data class FeaturedBadgeData(
        @JsonProperty("label") val label: String = ""
    )

    // Maps every interaction to its data, keeps those that cast to T, and returns the first in
    // list order. It returns null when the list is empty or nothing matches. Reified T lets the
    // as? check run at runtime. The whole list is mapped before firstOrNull, so the lookup does
    // not stop early.
    inline fun <reified T : ICInteraction.Data> findInteractionOfType(): T? {
        return interactions
            .map { it.data }
            .mapNotNull { it as? T }
            .firstOrNull()
    }

    // Joins the non-blank parts with ", ". For example, size "12 oz" with EBT text "Tag" gives "12
    // oz, Tag". A blank or null size gives just "Tag", and when both parts are missing the result
    // is "".
    fun sizeWithEbtTag(): String {
        return listOfNotNull(
            size.nullIfBlank(),
            ebtAttributes?.text.nullIfBlank()
        ).joinToString(", ")
    }

    // @JsonIgnore keeps Jackson from treating these derived queries as properties of the item.
    // Each query reads only the attributes set.
    @JsonIgnore
    fun hasFreeDelivery() = hasAttribute(ATTRIBUTE_FREE_DELIVERY)

    @JsonIgnore
    fun hasFreePickup() = hasAttribute(ATTRIBUTE_FREE_PICKUP)

    @JsonIgnore
    fun isAlcoholic() = hasAttribute(ATTRIBUTE_ALCOHOLIC)

    @JsonIgnore
    fun isAvailable(): Boolean = hasAttribute(ATTRIBUTE_AVAILABLE)

    @JsonIgnore
    fun isFeatured(): Boolean = hasAttribute(ATTRIBUTE_FEATURED)

    @JsonIgnore
    fun isLowStock(): Boolean = hasAttribute(ATTRIBUTE_LOW_STOCK)

    @JsonIgnore
    fun isMultiImage(): Boolean = hasAttribute(ATTRIBUTE_MULTI_IMAGE)

    @JsonIgnore
    fun isStoreChoice(): Boolean = hasAttribute(ATTRIBUTE_STORE_CHOICE)

    @JsonIgnore
    fun isUserFavorite(): Boolean = hasAttribute(ATTRIBUTE_FAVORITE)

    // Uses exact, case-sensitive set membership, so a tag spelled differently by the server reads
    // as false. EMPTY answers false to every query.
    private fun hasAttribute(attribute: String) = attributes.contains(attribute)

    // Treats null, "" and whitespace-only strings alike by returning null, so listOfNotNull in
    // sizeWithEbtTag drops them and no stray ", " separator appears.
    private fun String?.nullIfBlank(): String? {
        return if (this == null || isBlank()) {
            null
        } else {
            this
        }
    }

    companion object {
        /**
         * Built entirely from defaults, so its id and name are empty, every attribute query is
         * false and its images and pricing are their own EMPTY values.
         */
        @JvmField val EMPTY = ICV3Item()
        /**
         * These tag strings must match the values sent in attributes character for character,
         * because hasAttribute compares them with plain equality.
         */
        const val ATTRIBUTE_ALCOHOL_UNAVAILABLE = "alcohol_unavailable"
        const val ATTRIBUTE_AVAILABLE = "available"
        const val ATTRIBUTE_FAVORITE = "user_favorite"
        const val ATTRIBUTE_FEATURED = "featured_badge"
        const val ATTRIBUTE_FREE_DELIVERY = "free_delivery"
        const val ATTRIBUTE_FREE_PICKUP = "free_pickup"
        const val ATTRIBUTE_HIGHLIGHTED = "is_highlighted"
        const val ATTRIBUTE_LOW_STOCK = "low_stock_badge"
        const val ATTRIBUTE_MULTI_IMAGE = "multi_image"
        const val ATTRIBUTE_POPULAR = "popular_badge"
        const val ATTRIBUTE_PREVIOUSLY_PURCHASED = "previously_purchased"
        const val ATTRIBUTE_QUICK_ADD = "quick_add"
        const val ATTRIBUTE_QUICK_ADD_HIDDEN = "quick_add_hidden"
        const val ATTRIBUTE_QUICK_CONFIGURE = "quick_configure"
        const val ATTRIBUTE_REPLACEMENT = "is_replacement"
        const val ATTRIBUTE_STORE_CHOICE = "store_choice"
        const val ATTRIBUTE_ALCOHOLIC = "is_alcoholic"
    }
}
