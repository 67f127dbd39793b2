package com.instacart.client.api.search

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit endpoint for item search; the path prefix keeps its slashes because it is not encoded,
 * while the query segment is percent-encoded.
 */
@JvmSuppressWildcards
interface ICItemsSearchApi {
  /**
   * @param path path prefix of the search endpoint, inserted as-is without encoding
   * @param query a search string
   * @param parameters URL Query Params.
   *
   * @return rxjava [ICItemsSearchResponse]
   */
  @GET("{path}/{query}")
  fun itemSearch(
    @Path("path", encoded = true) path: String,
    @Path("query") query: String,
    @QueryMap parameters: Map<String, Any?>
  ): Single<ICItemsSearchResponse>
}
