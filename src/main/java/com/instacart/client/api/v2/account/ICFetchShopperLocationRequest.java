/*
 * Fetches shopper locations for one order: execute builds the location API from the stored server
 * and hands its observable to the parent through setObservable. It then calls super.execute last,
 * so the observable is already in place when the parent runs.
 */
package com.instacart.client.api.v2.account;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.network.ICRxNetworkRequest;

public class ICFetchShopperLocationRequest extends ICRxNetworkRequest<ICFetchShopperLocationResponse> {

    private final ICInstacartApiServer mServer;

    private String mOrderId;

    public ICFetchShopperLocationRequest(ICInstacartApiServer server, String orderId) {
        mOrderId = orderId;
        mServer = server;
    }

    @Override
    public void execute() {
        // The API is created anew on each execute, and the same server goes to setObservable with
        // the call.
        ICShopperLocationV2Api service = mServer.apiFactory(ICShopperLocationV2Api.class);
        setObservable(mServer, service.fetchShopperLocations(mOrderId));
        super.execute();
    }
}
