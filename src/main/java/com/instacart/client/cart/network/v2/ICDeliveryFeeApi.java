/*
 * Retrofit endpoint that POSTs a parameter map as the request body and emits a single grouped
 * delivery-fee response.
 */
package com.instacart.client.cart.network.v2;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ICDeliveryFeeApi {
    @POST("/api/v2/delivery_fees/grouped")
    Single<ICFetchGroupedDeliveryFeesResponse> fetchedGroupedDeliveryFees(@Body Map<String, Object> params);
}
