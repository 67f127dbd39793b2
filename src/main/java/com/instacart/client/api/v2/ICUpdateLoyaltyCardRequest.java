/*
 * Updates an existing loyalty card: executeV2 puts the stored card id into the {card_id} path
 * segment and sends the base request's getBody() map as the PUT body, and the reply is an
 * ICUpdateLoyaltyCardResponse.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICUpdateLoyaltyCardRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICUpdateLoyaltyCardResponse> {
    private final String mLoyaltyCardId;

    public ICUpdateLoyaltyCardRequest(ICInstacartApiServer server, String loyaltyCardId) {
        super(server);
        mLoyaltyCardId = loyaltyCardId;
    }

    @Override
    public Call<ICUpdateLoyaltyCardResponse> executeV2(ICInstacartV2Api getApi) {
        return getApi.updateLoyaltyCard(mLoyaltyCardId, getBody());
    }
}
