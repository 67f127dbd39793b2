/*
 * ICItemRatingsUseCase passes this to Single.zip, so it runs only after both queries succeed.
 */
package com.instacart.client.itemratings

import com.instacart.client.itemratingsandreviews.GetProductRatingsLayoutQuery
import com.instacart.client.itemratingsandreviews.GetProductRatingsQuery
import io.reactivex.rxjava3.functions.BiFunction

// Combines the ratings and layout query results into a single value.
object ICRatingsAndLayoutCombiner :
    BiFunction<GetProductRatingsQuery.Data, GetProductRatingsLayoutQuery.Data, ICItemRatingsUseCase.RatingsAndLayout> {
  override fun apply(
      ratings: GetProductRatingsQuery.Data,
      layout: GetProductRatingsLayoutQuery.Data
  ): ICItemRatingsUseCase.RatingsAndLayout {
    // Arguments arrive in zip's source order, ratings query first, so they map straight onto the
    // data class fields.
    return ICItemRatingsUseCase.RatingsAndLayout(ratings, layout)
  }
}
