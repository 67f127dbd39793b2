/*
 * Carries a selected star together with the order-satisfaction data that the selection applies to.
 */
package com.instacart.client.ordersatisfaction.thumbs.events

import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel

data class ICStarRatingEvent(
    val selection: ICOrderSatisfactionThumbsRenderModel.Star,
    val data: ICOrderSatisfactionDataFormula.Data
)
