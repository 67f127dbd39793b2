/*
 * Describes an image by an optional URL, alt text, responsive template and a list of sized
 * fallbacks.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICImageModel(
    @JsonProperty("url")
    val url: String? = null,

    @JsonProperty("alt")
    val alt: String = "",

    @JsonProperty("responsive")
    val responsive: ICResponsiveImage? = null,

    @JsonProperty("sizes")
    val sizes: List<ICFallbackImage> = emptyList()
) {
    /**
     * Data-class equality means any instance whose fields all hold the default values counts as
     * empty, not only the EMPTY object itself.
     */
    fun isEmpty(): Boolean = this == EMPTY
    fun isNotEmpty(): Boolean = this != EMPTY

    companion object {
        @JvmField
        val EMPTY = ICImageModel()
    }
}
