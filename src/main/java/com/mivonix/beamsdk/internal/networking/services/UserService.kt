package com.mivonix.beamsdk.internal.networking.services

import com.mivonix.beamsdk.internal.networking.models.RegisterUser2Request
import com.mivonix.beamsdk.internal.networking.models.User2Request
import com.mivonix.beamsdk.internal.networking.models.User2Response
import com.mivonix.beamsdk.internal.networking.models.UserResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * User calls; like [PartnerService], the paths are relative to the adapter's base URL. The form
 * calls go to the base service, the ones with a request object to the V2 service.
 */
interface UserService {

    @FormUrlEncoded
    @POST("users/")
    fun registerUser(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("email") email: String?,
        @Field("mobile") mobile: String?,
        @Field("gender") gender: String?,
        @Field("birthdate") birthDate: String?
    ): Single<UserResponse>

    @DELETE("users/")
    fun unregisterUser(
        @Query("user") userId: String?,
        @Query("use_sandbox") useSandbox: Boolean?
    ): Single<String>

    @POST("users/")
    fun registerUser(@Body request: RegisterUser2Request): Single<String>

    @POST("users/favorite_nonprofit")
    fun registerUsersFavoriteNonprofit(@Body request: User2Request): Single<User2Response>
}
