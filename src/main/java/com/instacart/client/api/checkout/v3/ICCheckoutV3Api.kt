/*
 * Retrofit interface for checkout v3 calls, each returning an RxJava Single. Order creation, order
 * update and the order-created check take a caller-supplied URL. Pricing and the EBT session use
 * fixed paths. Order creation, delivery options and pricing carry a header holding a 30-second
 * timeout.
 */
package com.instacart.client.api.checkout.v3

import com.instacart.client.api.checkout.v3.response.ICGetDeliveryOptionsResponse
import com.instacart.client.api.checkout.v3.response.ICGetServiceOptionsPricingResponse
import com.instacart.client.api.meta.ICBaseMetaResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ICCheckoutV3Api {
    /**
     * Returns the raw body unparsed, so the caller must read it.
     */
    @GET
    fun checkIfOrderCreated(
        @Url path: String
    ): Single<ResponseBody>

    /**
     * Wildcard suppression keeps the Java signature as Map<String, Object> for the body map.
     */
    @POST
    @Headers("INSTACART_ANDROID_SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS:$ORDER_CREATE_TIMEOUT_SECS")
    fun createOrder(
        @Url path: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Single<ResponseBody>

    @GET
    @Headers("INSTACART_ANDROID_SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS:$ORDER_CREATE_TIMEOUT_SECS")
    fun getDeliveryOptions(
        @Url path: String
    ): Single<ICGetDeliveryOptionsResponse>

    @POST("v3/checkout/service_options_pricing")
    @Headers("INSTACART_ANDROID_SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS:$ORDER_CREATE_TIMEOUT_SECS")
    fun getDeliveryOptionsPricing(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Single<ICGetServiceOptionsPricingResponse>

    /**
     * Parameters go in the query string, and this POST has no body.
     */
    @POST("v3/checkout/external_interactions/initiate_ebt_session")
    fun initiateEbtOrder(
        @QueryMap parameters: Map<String, @JvmSuppressWildcards Any>
    ): Single<ICInitiateEbtResponse>

    @PUT
    fun updateOrder(
        @Url path: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Single<ICBaseMetaResponse>

    companion object {
        // Must be const so the string template in the Headers annotations is a compile-time
        // constant.
        private const val ORDER_CREATE_TIMEOUT_SECS = 30
    }
}
