/*
 * Pairs an image with an action read from JSON; missing keys fall back to each type's EMPTY
 * instance.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICImageAction(
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY
) {
    companion object {
        val EMPTY = ICImageAction()
    }
}
