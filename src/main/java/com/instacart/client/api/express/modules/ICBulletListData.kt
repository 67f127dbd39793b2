/*
 * Maps a bullet-list module from JSON: a header string and the bullet rows in their given order,
 * along with the tracking fields ICModule.Data requires.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Missing keys fall back to an empty header and an empty list, so callers never get null for
 * either.
 */
data class ICBulletListData(
    @JsonProperty("bullets")
    val bullets: List<ICBulletRowV3> = emptyList(),

    @JsonProperty("header")
    val header: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
