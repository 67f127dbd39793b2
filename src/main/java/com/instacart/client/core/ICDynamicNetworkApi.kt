/*
 * Defines Retrofit calls where the caller supplies the whole URL through @Url for each request.
 * Each verb comes in two forms. The Single form emits the response body as a String, and the
 * Completable form only signals success or failure. POST, PUT and PATCH send the map as the
 * request body, while GET encodes it as query parameters. @JvmSuppressWildcards keeps the Map type
 * arguments free of wildcards in the generated signatures.
 */
package com.instacart.client.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Requests to dynamic URLs that return the raw response body as a string.
 */
@JvmSuppressWildcards
interface ICDynamicNetworkApi {

  @PATCH
  fun patch(@Url url: String, @Body params: Map<String, Any?>): Single<String>

  @PATCH
  fun patchCompletable(@Url url: String, @Body params: Map<String, Any?>): Completable

  @PUT
  fun put(@Url url: String, @Body body: Map<String, Any?>): Single<String>

  @PUT
  fun putCompletable(@Url url: String, @Body body: Map<String, Any?>): Completable

  @POST
  fun post(@Url url: String, @Body body: Map<String, Any?>): Single<String>

  @POST
  fun postCompletable(@Url url: String, @Body body: Map<String, Any?>): Completable

  @GET
  fun get(@Url url: String, @QueryMap params: Map<String, Any?>): Single<String>

  @GET
  fun getCompletable(@Url url: String, @QueryMap params: Map<String, Any?>): Completable
}
