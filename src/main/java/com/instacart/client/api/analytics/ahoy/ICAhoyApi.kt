/*
 * Retrofit endpoints for Ahoy visits: a PUT that reports only completion, and a POST that returns
 * the new visit id.
 */
package com.instacart.client.api.analytics.ahoy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

@JvmSuppressWildcards
interface ICAhoyApi {
  @PUT("/api/v2/custom_ahoy")
  fun updateVisit(
      @HeaderMap headers: Map<String, Any>,
      @Body body: Map<String, Any>
  ): Completable

  /**
   * ICAhoyRequestInterceptor matches this path and leaves these requests without Ahoy headers.
   */
  @POST("/ahoy/visits")
  fun visit(
      @HeaderMap headers: Map<String, Any>,
      @Body body: Map<String, Any>
  ): Single<ICGenerateVisitResponse>
}
