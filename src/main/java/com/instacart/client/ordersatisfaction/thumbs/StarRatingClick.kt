/*
 * Adapts a star click into an ICStarRatingEvent that carries the star and the data captured at
 * construction, so the Stars callback takes only the star.
 */
package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.events.ICStarRatingEvent

internal class StarRatingClick(
    private val onStarClick: (ICStarRatingEvent) -> Unit,
    private val data: ICOrderSatisfactionDataFormula.Data
) : (ICOrderSatisfactionThumbsRenderModel.Star) -> Unit {
    override fun invoke(star: ICOrderSatisfactionThumbsRenderModel.Star) {
        onStarClick(ICStarRatingEvent(star, data))
    }
}
