/*
 * Retrofit endpoint that fetches promotion codes, emitting one parsed response through an RxJava
 * Single.
 */
package com.instacart.client.promocode.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ICPromoCodeApi {
  @GET("/v3/promotion_codes")
  fun fetchPromoCodes(): Single<ICFetchPromoCodesResponse>
}
