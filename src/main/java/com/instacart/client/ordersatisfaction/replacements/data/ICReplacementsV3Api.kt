/*
 * Retrofit endpoint that posts replacement ratings for an order; the order id fills the path and
 * the map is sent as the body.
 */
package com.instacart.client.ordersatisfaction.replacements.data

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ICReplacementsV3Api {
  @POST("/v3/orders/{order_id}/save_replacement_ratings")
  fun saveReplacementSatisfaction(
      @Path("order_id") orderId: String,
      @Body body: @JvmSuppressWildcards Map<String, Any?>
  ): Single<ICSaveReplacementSatisfactionResponse>
}
