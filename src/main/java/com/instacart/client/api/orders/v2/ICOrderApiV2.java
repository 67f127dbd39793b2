package com.instacart.client.api.orders.v2;

import com.instacart.client.api.orders.ICSaveOrderItemMetaResponse;
import com.instacart.client.api.v2.ICFetchOrderResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for v2 orders; the path ids are put into the URL as given.
 */
public interface ICOrderApiV2 {

    /**
     *  Fetch existing order by id
     *
     * @param orderId string order ID to be fetched
     * @param options options map
     *
     */
    @GET("/api/v2/orders/{order_id}")
    Single<ICFetchOrderResponse> fetchOrderSingle(@Path("order_id") String orderId, @QueryMap() Map<String, Object> options);

    /**
     * Sends formParams as the request body of a PUT to the single item.
     */
    @PUT("/api/v2/order_items/{item_id}")
    Single<ICSaveOrderItemMetaResponse> saveOrderItem(@Path("item_id") String itemId, @Body Map<String, Object> formParams);
}
