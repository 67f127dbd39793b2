/*
 * An icon with a required name and an optional alt text and color; it has no defaults and no
 * EMPTY.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICIconModel(
    @JsonProperty("name")
    val name: String,

    @JsonProperty("alt")
    val alt: String?,

    @JsonProperty("color")
    val color: String?
)
