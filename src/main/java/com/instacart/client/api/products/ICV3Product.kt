/*
 * Product record read from JSON keys id, name, image_list and attributes, each given an empty
 * default.
 */
package com.instacart.client.api.products

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICV3Product(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("image_list") val imageList: List<ICImageModel> = emptyList(),
    @JsonProperty("attributes") val attributes: Set<String> = emptySet(),
) {
    companion object {
        /**
         * All-default instance; data class equality makes it equal to any ICV3Product() built with
         * no arguments.
         */
        val EMPTY = ICV3Product()
    }
}
