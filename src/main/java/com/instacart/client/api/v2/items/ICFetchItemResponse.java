/*
 * Wraps a fetched item. Both constructors supply a new, empty ICItem as the default data,
 * including when the request failed with an error.
 */
package com.instacart.client.api.v2.items;

import com.instacart.client.api.items.v2.ICItem;
import com.instacart.client.api.network.ICRxNetworkRequest;
import com.instacart.library.network.ILDataResponse;

public class ICFetchItemResponse extends ILDataResponse<ICItem, ICRxNetworkRequest<ICFetchItemResponse>> {

    public ICFetchItemResponse() {
        super(new ICItem());
    }

    public ICFetchItemResponse(Throwable error) {
        super(new ICItem(), error);
    }

}
