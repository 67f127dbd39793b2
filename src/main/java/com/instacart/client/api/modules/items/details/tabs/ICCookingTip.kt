/*
 * Holds one cooking tip of formatted header, body and image decoded from JSON.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Each field defaults to its type's EMPTY value when the key is absent.
 */
data class ICCookingTip(
    @JsonProperty("header")
    val header: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("body")
    val body: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY
)
