/*
 * Holds the data for a delivery handoff step that lists items for review, with each JSON key bound
 * to a property through @JsonProperty. The properties marked override satisfy ICModule.Data and
 * ICDeliveryHandOffStepHeader, so code written against those interfaces can read the step, titles
 * and tracking values without knowing this type.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import java.math.BigDecimal

/**
 * Every property has a default (an empty string, an empty list or map, an EMPTY constant, or
 * null), so an instance can be built with no arguments.
 */
data class ICDeliveryHandoffReviewData(
    @JsonProperty("step")
    override val step: String? = null,
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("completed_title")
    override val completedTitle: String? = null,
    @JsonProperty("instructions")
    val instructions: String = "",
    @JsonProperty("param_field")
    val field: String = "",
    @JsonProperty("review_action")
    val reviewAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("confirm_action_text")
    val confirmActionText: String = "",
    @JsonProperty("items")
    val items: List<Item> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data, ICDeliveryHandOffStepHeader {
    /**
     * One item under review. Quantity is a BigDecimal that defaults to ONE, so it can hold
     * fractional amounts, and variant stays null when it is not given.
     */
    data class Item(
        @JsonProperty("name")
        val name: String = "",
        @JsonProperty("quantity")
        val quantity: BigDecimal = BigDecimal.ONE,
        @JsonProperty("image")
        val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("variant")
        val variant: String? = null
    )
}
