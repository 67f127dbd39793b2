/*
 * Declares the GET endpoint for an order's shopper locations, with the order id placed into the
 * path.
 */
package com.instacart.client.api.v2.account;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ICShopperLocationV2Api {

    @GET("/api/v2/orders/{order_id}/where")
    Observable<ICFetchShopperLocationResponse> fetchShopperLocations(@Path("order_id") String orderId);
}
