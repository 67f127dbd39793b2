/*
 * Jackson-mapped ICAction.Data payload whose path packs two slugs; the helper methods each
 * re-split path on "/" at call time rather than caching parts.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToRetailerDealsData(
    // Format: <retailer slug>/<collection slug>
    @JsonProperty("path")
    val path: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {
    /**
     * For "shop/deals" this gives "shop"; an empty path yields "".
     */
    fun retailerSlug(): String = path.split("/").firstOrNull() ?: ""

    /**
     * Takes the final segment, so "a/b/c" gives "c" even though isValid rejects it.
     */
    fun collectionSlug(): String = path.split("/").lastOrNull() ?: ""

    /**
     * Exactly one slash passes: "shop/deals" splits to two parts, while "" or "shop" gives one and
     * fails.
     */
    fun isValid(): Boolean = path.split("/").size == 2
}
