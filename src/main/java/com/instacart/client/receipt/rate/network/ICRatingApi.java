/*
 * A Retrofit interface for the rating endpoints. It fetches new rating details for an order, posts
 * a tip under the order's ratings path, and posts customer requests with the order id carried in
 * the body map instead of the path.
 */
package com.instacart.client.receipt.rate.network;

import com.instacart.library.network.ILEmptyNetworkResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ICRatingApi {

    @GET("/api/v2/orders/{order_id}/ratings/new")
    Call<ICFetchRatingDetailResponse> fetchRatingDetails(@Path("order_id") String orderId);

    @POST("/api/v2/orders/{order_id}/ratings")
    Call<ILEmptyNetworkResponse> saveTip(@Path("order_id") String orderId, @Body Map<String, Object> body);

    @POST("/api/v2/customer_requests")
    Call<ILEmptyNetworkResponse> customerRequests(@Body Map<String, Object> body);
}
