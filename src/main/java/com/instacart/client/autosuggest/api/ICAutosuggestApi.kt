/*
 * Retrofit endpoint that posts an autocomplete event map as the request body; the Completable
 * reports only completion or error.
 */
package com.instacart.client.autosuggest.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ICAutosuggestApi {
  @POST("/v3/autocomplete/track_event")
  fun trackEvent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Completable
}
