/*
 * Retrofit endpoint for one retailer's availability: the id fills the URL path, each map entry
 * becomes a query parameter, and the response arrives once as a Single.
 */
package com.instacart.client.retailer.availability.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ICRetailerAvailabilityApi {
  @GET("/v3/retailers/{retailer_id}/availability")
  fun availability(
      @Path("retailer_id") retailerId: String,
      @QueryMap params: Map<String, @JvmSuppressWildcards Any>
  ): Single<ICRetailerAvailabilityByIdResponse>
}
