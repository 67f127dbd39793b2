package com.instacart.client.api.address

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ICAddressV3Api {
    @GET("/v3/addresses")
    fun getAddresses(): Single<ICV3GetAddressesResponse>

    @POST("/v3/addresses")
    fun createAddress(@Body params: Map<String, @JvmSuppressWildcards Any>): Single<ICAddressV3Response>

    @PUT("/v3/addresses/{address_id}")
    fun updateAddress(
        @Path("address_id") addressId: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Single<ICAddressV3Response>
}
