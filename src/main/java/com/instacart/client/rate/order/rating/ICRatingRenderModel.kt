/*
 * Describes one rating icon: the image to draw, whether it is the chosen one, its tap action and
 * id.
 */
package com.instacart.client.rate.order.rating

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel

data class ICRatingRenderModel(
    val image: ICImageModel,
    val isSelectedIndex: Boolean,
    val action: ICAction,
    val maxRatingAlt: CharSequence,
    val id: String
)
