/*
 * An image URL with its pixel height and width from JSON; a missing dimension defaults to 0, and
 * EMPTY is the all-default instance.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICBackendImage(
    @JsonProperty("url") val url: String = "",
    @JsonProperty("height") val height: Int = 0,
    @JsonProperty("width") val width: Int = 0
) : Serializable {
    companion object {
        @JvmField
        val EMPTY = ICBackendImage()
    }
}
