/*
 * Holds a graphics banner module's data: a list of images, one optional action, and the tracking
 * fields ICModule.Data requires, all keyed by snake_case JSON names.
 */
package com.instacart.client.api.modules.banners

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICGraphicsImage
import com.instacart.client.api.modules.ICModule
import java.util.Collections

/**
 * Every property has a default, so an instance needs no arguments. Missing graphics become an
 * empty list rather than null.
 */
data class ICGraphicsBannerData(
    @JsonProperty("graphics")
    val graphics: List<ICGraphicsImage> = Collections.emptyList(),

    @JsonProperty("action")
    val action: ICAction? = null,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = Collections.emptyMap(),
) : ICModule.Data
