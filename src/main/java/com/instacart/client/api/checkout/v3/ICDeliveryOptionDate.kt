/*
 * Holds one day of delivery choices mapped from JSON keys by Jackson: short and full day and date
 * strings, that day's time options and formatted message lines, each defaulting to an empty string
 * or list.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

data class ICDeliveryOptionDate(
    @JsonProperty("day")
    val day: String = "",

    @JsonProperty("day_full")
    val dayFull: String = "",

    @JsonProperty("date")
    val date: String = "",

    @JsonProperty("date_full")
    val dateFull: String = "",

    @JsonProperty("options")
    val times: List<ICDeliveryOptionTime> = emptyList(),

    @JsonProperty("message")
    val message: List<ICFormattedText> = emptyList(),
)
