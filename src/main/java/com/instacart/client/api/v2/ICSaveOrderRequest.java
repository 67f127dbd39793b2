/*
 * Saves changes to one order by sending the base request's getBody() map to the order's PUT
 * endpoint, with the order id in the path. Call setDeliveryOption before execution to put delivery
 * choices into the "deliveries" parameter.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.delivery.ICDeliveryOption;
import com.instacart.library.network.ILAbstractNetworkRequest;
import com.instacart.library.util.ILT;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;

public class ICSaveOrderRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICSaveOrderResponse> {
    private final String mOrderId;

    public ICSaveOrderRequest(ICInstacartApiServer server, String orderId) {
        super(server);
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setDeliveryOption(String subscriptionId, ICDeliveryOption deliveryOption) {
        // Reuses any existing "deliveries" map so that repeated calls build up entries, and starts
        // a TreeMap on the first call. For example, calls for s2 and then s1 give {s1: id, s2: id}
        // in key order, and a second call for s1 overwrites its id.
        Map deliveryInfo = (Map) ILT.ifNull(getParameter("deliveries"), new TreeMap<>());
        deliveryInfo.put(subscriptionId, deliveryOption.getId());
        addParameter("deliveries", deliveryInfo);
    }

    @Override
    public Call<ICSaveOrderResponse> executeV2(ICInstacartV2Api getApi) {
        return getApi.saveOrder(mOrderId, getBody());
    }
}
