package com.instacart.client.itemratings

import com.instacart.client.itemratingsandreviews.GetProductRatingsLayoutQuery
import com.instacart.client.itemratingsandreviews.GetProductRatingsQuery

class ICItemRatingsUseCase(val itemRatingsRepo: ICItemRatingsRepo) {

  /**
   * Pairs the results of the ratings query and the layout query.
   */
  data class RatingsAndLayout(
      val ratings: GetProductRatingsQuery.Data,
      val layout: GetProductRatingsLayoutQuery.Data
  )
}
