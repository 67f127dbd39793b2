/*
 * Retrofit endpoints for referrals; each call returns an RxJava Single with one response, and
 * bodies or queries are untyped maps the caller fills.
 */
package com.instacart.client.api.referral

import com.instacart.client.api.containers.ICFetchContainerResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from adding Java wildcards to Map<String, Any>, so Retrofit sees plain parameter
 * types.
 */
@JvmSuppressWildcards
interface ICReferralApi {
    @GET("/api/v2/contacts/already_invited")
    fun alreadyInvited(): Single<ICFetchAlreadyInvitedResponse>

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, unlike
     * the slash-prefixed endpoints.
     */
    @POST("api/v2/referrals/invite")
    fun invite(@Body body: Map<String, Any>): Single<ICInviteResponse>

    @POST("/v3/referral_offer/mark_invited")
    fun markInvited(@Body body: Map<String, Any>): Single<ICMarkInvitedResponse>

    @GET("/v3/containers/referrals")
    fun referralOffer(@QueryMap params: Map<String, Any>): Single<ICFetchContainerResponse>

    @POST("v3/referral_offer/upload_phone_book_contacts")
    fun uploadContacts(@Body body: Map<String, Any>): Single<ICUploadContactsResponse>
}
