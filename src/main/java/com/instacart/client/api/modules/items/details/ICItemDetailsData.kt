/*
 * Holds the data for an item-details module as a Jackson-mapped value, with each JSON key bound
 * through @JsonProperty. Every constructor parameter has a default, so an instance can be built
 * from no arguments, and EMPTY is that instance. Nested types model the optional freshness
 * guarantee and the list of announcements, and the tracking fields fulfil ICModule.Data.
 */
package com.instacart.client.api.modules.items.details

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICItemDetailsData(
    @JsonProperty("item") val item: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("announcements") val announcements: List<Announcement> = emptyList(),
    @JsonProperty("freshness_guarantee") val freshnessGuarantee: FreshnessGuarantee? = null,
    @JsonProperty("secondary_actions") val secondaryActions: List<ICAction> = emptyList(),
    @JsonProperty("unattended_delivery_alcohol_action") val unattendedDeliveryAlcoholAction: ICAction = ICAction.EMPTY,

    @JsonProperty("item_variant_group_id") val itemVariantGroupId: String? = null,
    @JsonProperty("item_ratings_id") val itemRatingsId: String? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    companion object {
        /**
         * Built only from defaults: the item is ICV3Item.EMPTY, the lists and map are empty, and
         * the freshness guarantee and both ids are null.
         */
        val EMPTY = ICItemDetailsData()
    }

    /**
     * The parent holds this as nullable, so an absent guarantee is null rather than an instance
     * with empty icon and text.
     */
    data class FreshnessGuarantee(
        @JsonProperty("icon") val icon: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("text") val text: ICFormattedText = ICFormattedText.EMPTY
    )

    /**
     * endsAt is kept as a raw string and is not parsed into a time here.
     */
    data class Announcement(
        @JsonProperty("label") val label: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("sublabel") val sublabel: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("ends_at") val endsAt: String = ""
    )
}
