/*
 * Declares the Retrofit calls that create, delete and list payment methods under
 * /v3/payment_methods, each returned as an RxJava stream.
 */
package com.instacart.client.api.payment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Map<String, Any> free of wildcard types in the Java signature Retrofit reads.
 */
@JvmSuppressWildcards
interface ICPaymentMethodV3Api {
    @POST("/v3/payment_methods")
    fun createPaymentMethod(
        @Body
        body: Map<String, Any>
    ): Single<ICCreatePaymentMethodResponse>

    /**
     * The id fills the {credit_card_id} path segment, and Completable reports only success or
     * error.
     */
    @DELETE("/v3/payment_methods/{credit_card_id}")
    fun deletePaymentMethod(
        @Path("credit_card_id")
        id: String
    ): Completable

    /**
     * Retrofit leaves out the use_case query parameter when useCase is null.
     */
    @GET("/v3/payment_methods")
    fun getPaymentMethods(
        @Query("use_case")
        useCase: String?
    ): Single<ICGetPaymentMethodsResponse>
}
