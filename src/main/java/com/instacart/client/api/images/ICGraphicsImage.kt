/*
 * Pairs an image model with display sizes in points; every field defaults to zero or
 * ICImageModel.EMPTY, so an instance built without arguments equals EMPTY.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGraphicsImage(
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("width_pt")
    val widthPt: Int = 0,

    @JsonProperty("height_pt")
    val heightPt: Int = 0,

    @JsonProperty("min_width_pt")
    val minWidthPt: Int = 0
) {
    companion object {
        val EMPTY = ICGraphicsImage()
    }
}
