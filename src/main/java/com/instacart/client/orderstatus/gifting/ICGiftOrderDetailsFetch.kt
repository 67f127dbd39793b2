/*
 * Wraps one gift order details query under a given cache key as a no-argument function that
 * returns the Apollo Single.
 */
package com.instacart.client.orderstatus.gifting

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderstatus.GiftOrderDetailsQuery
import io.reactivex.rxjava3.core.Single

class ICGiftOrderDetailsFetch(
   private val impl: ICGiftOrderDetailsFormulaImpl,
   private val key: String,
   private val query: GiftOrderDetailsQuery
) : () -> Single<GiftOrderDetailsQuery.Data> {
   override fun invoke(): Single<GiftOrderDetailsQuery.Data> = impl.apolloApi.query(cacheKey = key, query = query)
}
