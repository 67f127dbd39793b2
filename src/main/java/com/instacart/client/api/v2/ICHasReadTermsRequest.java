/*
 * Issues the read-terms PUT with no body and no parameters; its result type is
 * ILEmptyNetworkResponse, so no data payload is expected back.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.library.network.ILAbstractNetworkRequest;
import com.instacart.library.network.ILEmptyNetworkResponse;

import retrofit2.Call;

public class ICHasReadTermsRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ILEmptyNetworkResponse> {
    public ICHasReadTermsRequest(ICInstacartApiServer server) {
        super(server);
    }

    @Override
    public Call<ILEmptyNetworkResponse> executeV2(ICInstacartV2Api getApi) {
        return getApi.hasReadTerms();
    }
}
