/*
 * Holds the JSON data for a banner module: a heading, a tag and a list of department entries, each
 * with its own image, action and call-to-action text. Every property has a default, so the class
 * can be built with no arguments. It implements ICModule.Data by overriding the tracking params
 * and event names.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

data class ICAlcoholPromotionBannerData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("heading") val heading: String = "",
    @JsonProperty("tag") val tag: String = "",
    @JsonProperty("department_set") val departmentSet: List<DepartmentSet> = emptyList()
) : ICModule.Data{

    /**
     * One entry of department_set. Keys that are absent default to empty strings, an empty
     * platform list, or the EMPTY image and action.
     */
    data class DepartmentSet(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("cta") val cta: String = "",
        @JsonProperty("source_type") val sourceType: String = "",
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
        @JsonProperty("platform") val platform: List<String> = emptyList()
    )
}
