/*
 * Fetches a meta response from a full URL given at call time.
 */
package com.instacart.client.api.meta

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ICMetaApi {

  @GET
  fun get(@Url url: String): Single<ICBaseMetaResponse>
}
