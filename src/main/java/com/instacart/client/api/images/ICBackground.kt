/*
 * A background made of an image model and a color string; both default to empty values, so EMPTY
 * means no background.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICBackground(
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("color") val color: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = ICBackground()
    }
}
