/*
 * Creates a loyalty card by sending the base request's getBody() map as the POST body; apart from
 * the server handed to the base class, it holds no state of its own.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICCreateLoyaltyCardRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICCreateLoyaltyCardResponse> {
    public ICCreateLoyaltyCardRequest(ICInstacartApiServer server) {
        super(server);
    }

    @Override
    public Call<ICCreateLoyaltyCardResponse> executeV2(ICInstacartV2Api getApi) {
        return getApi.createLoyaltyCard(getBody());
    }
}
