/*
 * Carries the title, subtitle, learn-more header, image and modal action of a JSON-mapped module,
 * with @JsonProperty binding each snake_case key to its field and the two tracking overrides
 * satisfying ICModule.Data.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.replacement.ICAuxiliaryModalAction

data class ICOrderSuccessReplacementHeader(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("subtitle")
    val subtitle: String = "",
    @JsonProperty("learn_more_header")
    val learnMoreHeader: String = "",
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("auxiliary_modal")
    val replacementLearnMoreModal: ICAuxiliaryModalAction = ICAuxiliaryModalAction.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    companion object {
        /**
         * Every parameter has a default, so this shared instance holds empty strings, the nested
         * EMPTY models and an empty map.
         */
        val EMPTY = ICOrderSuccessReplacementHeader()
    }
}
