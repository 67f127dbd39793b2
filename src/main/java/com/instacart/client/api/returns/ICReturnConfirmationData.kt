/*
 * Holds the content of a returns confirmation module, with JSON keys mapped by Jackson
 * annotations; the tracking parameters and event names fill the contract of ICModule.Data.
 */
package com.instacart.client.api.returns

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default value, such as empty strings, EMPTY constants or an empty map, so
 * the class can be built with no arguments; the reminder date stays a plain String.
 */
data class ICReturnConfirmationData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("content") val content: String = "",
    @JsonProperty("return_reminder") val returnReminder: String = "",
    @JsonProperty("return_reminder_date") val returnReminderDate: String = "",
    @JsonProperty("primary_action") val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
