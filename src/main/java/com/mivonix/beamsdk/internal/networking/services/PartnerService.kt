/*
 * Retrofit interface that maps each call to an HTTP method and a path relative to the base URL it
 * is created with, and maps each Kotlin parameter to a named query parameter or form field.
 * Retrofit generates the implementation at runtime. Each returned RxJava Single performs its
 * request on subscription and emits the converted body.
 */
package com.mivonix.beamsdk.internal.networking.services

import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.ICImpactDto
import com.mivonix.beamsdk.internal.networking.models.ImpactDto
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.networking.models.PersonalDto
import com.mivonix.beamsdk.internal.networking.models.TransactionResponse
import com.mivonix.beamsdk.internal.networking.models.Tutorial

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PartnerService {

    /**
     * Nullable query values such as zipCode are left out of the URL when null.
     */
    @GET("users/impact/instacart")
    fun getICCommunityImpact(
        @Query("user") userId: String,
        @Query("zip_code") zipCode: String?,
        @Query("lan") isoLanguage: String
    ): Single<ICImpactDto>

    @GET("users/personal/instacart")
    fun getPersonalImpact(
        @Query("user") userId: String,
        @Query("lan") isoLanguage: String?
    ): Single<PersonalDto>

    /**
     * This method and the next share the impact/ path: this one adds an optional user query and
     * parses ImpactDto, while the next sends no query and parses GlobalDto.
     */
    @GET("impact/")
    fun getImpactAll(
        @Query("user") userId: String?
    ): Single<ImpactDto>

    @GET("impact/")
    fun getGlobalImpact(): Single<GlobalDto>

    @GET("nonprofits/")
    fun getNonProfits(
        @Query("user") userId: String,
        @Query("store") storeId: String,
    ): Single<NonProfitDto>

    /**
     * The userId argument goes out as partner_user_id here, whereas the other endpoints name it
     * user.
     */
    @GET("chains/nonprofits")
    fun getChainNonprofits(
        @Query("chain") chainId: Int,
        @Query("country_code") countryCode: String,
        @Query("partner_user_id") userId: String,
        @Query("postal_code") postalCode: String,
        @Query("lan") isoLanguage: String,
        @Query("show_community_impact") showCommunityImpact: Boolean,
    ): Single<NonProfitDto>

    /**
     * FormUrlEncoded is required for the Field parameters, which are sent as key=value pairs in
     * the body.
     */
    @FormUrlEncoded
    @POST("transaction/")
    fun postTransaction(
        @Field("user") userId: String,
        @Field("store") storeId: String,
        @Field("cart_total") cartTotal: Double,
        @Field("timestamp") timestamp: String?,
        @Field("nonprofit") nonprofitId: Int,
        @Field("nonprofit_position") nonprofitPosition: Int?,
        @Field("card_mask") cardMask: Int?,
        @Field("bank_mask") bankMask: Int?,
        @Field("promo") promoId: Int?,
        @Field("user_did_match") didUserMatch: Boolean?,
        @Field("user_match_amount") userMatchAmount: Double?
    ): Single<TransactionResponse>

    /**
     * Cancelling is a PATCH on the same transaction/ path; it identifies the transaction by a
     * query parameter and sends no body.
     */
    @PATCH("transaction/")
    fun cancelTransaction(
        @Query("transaction") transactionId: Int
    ): Single<String>

    @GET("chains/tutorial")
    fun getChainTutorial(
        @Query("tutorial") tutorialId: Int,
        @Query("lan") isoLanguage: String
    ): Single<List<Tutorial>>

}
