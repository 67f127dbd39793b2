/*
 * Retrofit endpoint that posts an unlisted-item request for one retailer, sending the map as the
 * body and emitting one response.
 */
package com.instacart.client.api.retailer

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ICRetailerV3Api {
  @POST("/v3/retailers/{retailer_id}/unlisted_item")
  fun specialRequest(@Path("retailer_id") warehouseId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<ICSpecialRequestResponse>
}
