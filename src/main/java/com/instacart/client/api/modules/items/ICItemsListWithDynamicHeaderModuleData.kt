/*
 * Jackson-bound data for an ICModule that lists ICV3Item entries under a header with a label,
 * image, action and optional progress value. Pagination is switched on by a string in the
 * attributes set, not by whether pagination data arrived. The header's emptiness is judged by
 * equality with its all-defaults instance.
 */
package com.instacart.client.api.modules.items

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.nav.ICNavigationLink
import com.instacart.client.api.modules.text.ICFormattedText

data class ICItemsListWithDynamicHeaderModuleData(
    @JsonProperty("dynamic_header_path") val dynamicHeaderPath: String? = null,
    @JsonProperty("header") val header: ICItemsListDynamicHeader = ICItemsListDynamicHeader.EMPTY,
    @JsonProperty("navigation_links") val navigationLinks: List<ICNavigationLink> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("query_params") val queryParams: Map<String, String> = emptyMap(),
    @JsonProperty("attributes") val attributes: Set<String> = emptySet(),
    @JsonProperty("items") val items: List<ICV3Item>? = null,
    @JsonProperty("pagination") val pagination: ICPagination? = null
) : ICModule.Data {

    /**
     * Checks for the exact string "enable_pagination" only, so empty attributes give false even
     * when a pagination object is present.
     */
    fun isPaginationEnabled(): Boolean {
        return attributes.contains("enable_pagination")
    }

    data class ICItemsListDynamicHeader(
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
        @JsonProperty("formatted_label") val label: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("left_image") val leftImage: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("progress_bar") val progressBar: Double? = null
    ) {
        /**
         * Uses data-class structural equality, so a header differing from the default only by
         * progressBar = 0.5 counts as not empty.
         */
        fun isNotEmpty(): Boolean = this != EMPTY

        companion object {
            /**
             * Built from constructor defaults, so any header whose JSON supplies no keys equals
             * this instance.
             */
            val EMPTY = ICItemsListDynamicHeader()
        }
    }
}
