/*
 * Pairs an image model with its display width and height in points.
 */
package com.instacart.client.api.groupcart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICImageContainer(
    @JsonProperty("image")
    val imageModel: ICImageModel,

    @JsonProperty("width_pt")
    val widthPt: Int = 0,

    @JsonProperty("height_pt")
    val heightPt: Int = 0
)
