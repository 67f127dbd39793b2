/*
 * Bundles the rating-confirmation navigation data with an ICOrderRatingFormula input so both
 * travel as one value.
 */
package com.instacart.client.rate.order.reduce

import com.instacart.client.api.action.ICNavigateToOrderRatingConfirmationData
import com.instacart.client.rate.order.ICOrderRatingFormula

data class ICNavigateToConfirmation(
    val action: ICNavigateToOrderRatingConfirmationData,
    val input: ICOrderRatingFormula.Input,
)
