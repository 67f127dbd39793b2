/*
 * Describes a module in which the user picks a replacement for one order item. It carries display
 * texts, a search path, the item being replaced and the suggested alternatives. Fields bind to
 * JSON keys through JsonProperty. The replacedItem field reads key "item" and
 * replacementSuggestions reads "suggested_replacement_items".
 */
package com.instacart.client.api.modules.replacement.choice

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule

data class ICPickReplacement(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("subtitle") val subtitle: String = "",
    @JsonProperty("search_path") val searchPath: String = "",
    @JsonProperty("dont_replace_button_text") val dontReplaceButtonText: String = "",
    @JsonProperty("item") val replacedItem: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("order_uuid") val orderUuid: String = "",
    @JsonProperty("suggested_replacement_items") val replacementSuggestions: List<ICV3Item> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    companion object {
        /**
         * Default instance with blank texts, ICV3Item.EMPTY as the replaced item and an empty
         * suggestion list.
         */
        val EMPTY = ICPickReplacement()
    }
}
