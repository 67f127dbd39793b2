/*
 * Describes one fallback image by URL and pixel width; the default values make up EMPTY, which
 * @JvmField exposes to Java as a static field.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICFallbackImage(
    @JsonProperty("url")
    val url: String = "",

    @JsonProperty("width")
    val width: Int = 0
) {
    companion object {
        @JvmField
        val EMPTY = ICFallbackImage()
    }
}
