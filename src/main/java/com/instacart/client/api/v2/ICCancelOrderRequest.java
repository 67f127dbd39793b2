/*
 * Cancels one order: the base class receives the server, and executeV2 turns the stored order id
 * into the Retrofit call for the cancel endpoint, whose reply is an ICCancelOrderResponse.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICCancelOrderRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICCancelOrderResponse> {
    private final String mOrderId;

    public ICCancelOrderRequest(ICInstacartApiServer server, String orderId) {
        super(server);
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public Call<ICCancelOrderResponse> executeV2(ICInstacartV2Api api) {
        // The id fills the {order_id} path segment; this call sends no body.
        return api.cancelOrder(mOrderId);
    }
}
