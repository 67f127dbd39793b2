package com.instacart.client.itemratings

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.itemratingsandreviews.GetProductRatingsLayoutQuery
import com.instacart.client.itemratingsandreviews.GetProductRatingsQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICItemRatingsUseCase(val itemRatingsRepo: ICItemRatingsRepo) {

  /**
   * Runs the ratings query and the ratings layout query under one cache key and emits both
   * results together once both succeed.
   */
  fun execute(cacheKey: String, productId: String, retailerId: String): Observable<RatingsAndLayout> {
    val apolloApi = itemRatingsRepo.apolloApi as ICApolloApi
    return Single.zip(
        apolloApi.query(cacheKey, GetProductRatingsQuery(productId, retailerId)),
        apolloApi.query(cacheKey, GetProductRatingsLayoutQuery()),
        ICRatingsAndLayoutCombiner
    ).toObservable()
  }

  /**
   * Pairs the results of the ratings query and the layout query.
   */
  data class RatingsAndLayout(
      val ratings: GetProductRatingsQuery.Data,
      val layout: GetProductRatingsLayoutQuery.Data
  )
}
