package com.instacart.client.itemratings

import com.instacart.client.itemratings.reviews.ICProductReviewsKey
import com.instacart.client.itemratings.reviews.ICProductReviewsFormula

/**
 * Turns the screen's key into its formula's input, with the callbacks that navigate away.
 */
interface ICProductReviewsInputFactory {
  fun create(key: ICProductReviewsKey): ICProductReviewsFormula.Input
}
