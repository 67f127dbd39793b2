/*
 * Holds the settings for an add-promo-code action, mapped from JSON by the Jackson property names:
 * header, text, terms and conditions, and what happens after a successful redemption. Every
 * property has a Kotlin default, so the class can be built with no arguments.
 */
package com.instacart.client.api.promocode

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Implements ICAction.Data, so its tracking params and tracking event names fill that interface's
 * contract and default to empty values.
 */
data class ICAddPromoCodeData(
    @JsonProperty("disable_term_link")
    val disableTermLink: Boolean = false,
    @JsonProperty("formatted_terms_and_conditions")
    val tsAndCs: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("reload_on_success")
    val reloadOnSuccess: Boolean = false,
    @JsonProperty("text")
    val text: String = "",
    @JsonProperty("action_on_success")
    val actionOnSuccess: ICAction? = null,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
