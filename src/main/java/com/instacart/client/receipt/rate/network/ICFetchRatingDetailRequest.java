/*
 * Fetches the rating details for one order. The params given at construction supply the order id
 * used in the request path.
 */
package com.instacart.client.receipt.rate.network;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.receipt.rate.ICFetchRatingRequestParams;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICFetchRatingDetailRequest extends ILAbstractNetworkRequest<ICRatingApi, ICFetchRatingDetailResponse> {
    public final ICFetchRatingRequestParams mParams;

    public ICFetchRatingDetailRequest(ICInstacartApiServer serverManager, ICFetchRatingRequestParams params) {
        super(serverManager);
        mParams = params;
    }

    @Override
    public Call<ICFetchRatingDetailResponse> executeV2(ICRatingApi api) {
        // Only the order id is read from the params. Their other contents do not shape this
        // request.
        return api.fetchRatingDetails(mParams.getOrderId());
    }
}
