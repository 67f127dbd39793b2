/*
 * A Retrofit interface declares the item price endpoints: item updates, coupon clipping and
 * view-attribute updates. Path arguments are substituted into the URL template, and each QueryMap
 * entry is sent as a query parameter.
 */
package com.instacart.client.api.items.price

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ICPriceApi {
    @GET("/v3/item_updates/{path_prefix}/")
    fun itemUpdates(
        @Path("path_prefix") pathPrefix: String,
        @QueryMap parameters: Map<String, String>
    ): Observable<ICFetchItemUpdatesResponse>

    @POST("/v3/items/{item_id}/coupon_clipping")
    fun couponClipping(
        @Path("item_id") itemId: String,
        @QueryMap parameters: Map<String, String>
    ): Observable<ICCouponClippingResponse>

    /**
     * Calls the same POST endpoint as couponClipping but returns a Single, which emits one
     * response or an error.
     */
    @POST("/v3/items/{item_id}/coupon_clipping")
    fun couponClippingSingle(
        @Path("item_id") itemId: String,
        @QueryMap parameters: Map<String, String>
    ): Single<ICCouponClippingResponse>

    /**
     * The context string is sent under the literal bracketed query key shown.
     */
    @GET("/v3/view/item_attributes/{path_prefix}/")
    fun itemViewAttributesUpdates(
        @Path("path_prefix") pathPrefix: String,
        @Query("item_attributes_context[context_class]") itemAttributesContext: String
    ): Single<ICFetchItemViewAttributesResponse>
}
