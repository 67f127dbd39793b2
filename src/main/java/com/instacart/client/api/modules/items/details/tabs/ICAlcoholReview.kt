/*
 * Models a single review entry read from JSON through Jackson property names.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Only review and author lack defaults; rating, reviewCount and footer fall back to null or
 * ICFormattedText.EMPTY when absent.
 */
data class ICAlcoholReview(
    @JsonProperty("rating")
    val rating: Int? = null,

    @JsonProperty("review")
    val review: String,

    @JsonProperty("author")
    val author: String,

    @JsonProperty("footer")
    val footer: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("review_count")
    val reviewCount: Int? = null
)
