/*
 * Retrofit declaration of the V3 cart endpoints under /v3/carts, mostly keyed by a cart id path
 * segment. Each call returns an RxJava Single of the parsed response, except addFromOrder, whose
 * Completable only signals success or failure. Fetching, starting and joining take query maps,
 * while the two update calls send a map body. Nothing is sent until the result is subscribed.
 */
package com.instacart.client.api.cart.v3

import com.instacart.client.api.groupcart.ICDeleteGroupCartResponse
import com.instacart.client.api.groupcart.ICFetchGroupCartsResponse
import com.instacart.client.api.groupcart.ICJoinCartResponse
import com.instacart.client.api.groupcart.ICLeaveGroupCartResponse
import com.instacart.client.api.groupcart.ICMoveItemsResponse
import com.instacart.client.api.groupcart.ICStartGroupCartResponse
import com.instacart.client.api.groupcart.ICUpdateGroupCartResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps the Map<String, Any> parameters free of wildcard types in the JVM signatures, so Retrofit
 * sees plain type arguments.
 */
@JvmSuppressWildcards
interface ICCartV3Api {

    @GET("/v3/carts")
    fun fetchCarts(): Single<ICFetchGroupCartsResponse>

    @POST("/v3/carts")
    fun startGroupCart(
        @QueryMap params: Map<String, Any>
    ): Single<ICStartGroupCartResponse>

    @GET(value = "/v3/carts/{cart_id}")
    fun fetchCart(
        @Path("cart_id") cartId: String,
        @QueryMap params: Map<String, Any>
    ): Single<ICFetchCartV3Response>

    @PUT("/v3/carts/{cart_id}")
    fun updateGroupCart(
        @Path("cart_id") cartId: String,
        @Body body: Map<String, Any>
    ): Single<ICUpdateGroupCartResponse>

    /**
     * Same verb and cart path as updateGroupCart, but it targets the update_items sub-path and
     * parses a different response type.
     */
    @PUT(value = "/v3/carts/{cart_id}/update_items")
    fun updateCart(
        @Path("cart_id") cartId: String,
        @Body body: Map<String, Any>
    ): Single<ICUpdateCartV3Response>

    /**
     * Only the cart id is sent, with no body or query.
     */
    @POST(value = "/v3/carts/{cart_id}/move_items")
    fun moveItems(
        @Path("cart_id") cartId: String
    ): Single<ICMoveItemsResponse>

    @POST("/v3/carts/{cart_id}/join")
    fun joinCart(
        @Path("cart_id") cartId: String,
        @QueryMap params: Map<String, Any>
    ): Single<ICJoinCartResponse>

    @POST("/v3/carts/{cart_id}/leave")
    fun leaveGroupCart(
        @Path("cart_id") cartId: String
    ): Single<ICLeaveGroupCartResponse>

    @DELETE("/v3/carts/{cart_id}")
    fun deleteGroupCart(
        @Path("cart_id") cartId: String
    ): Single<ICDeleteGroupCartResponse>

    /**
     * Both ids are path segments and the delivery uuid is a required query parameter.
     */
    @POST(value = "/v3/carts/{cart_id}/items/add_from_order/{order_uuid}")
    fun addFromOrder(
        @Path("cart_id") cartId: String,
        @Path("order_uuid") orderUuid: String,
        @Query("order_delivery_uuid") deliveryUuid: String,
    ): Completable
}
