/*
 * Response type for the grouped delivery-fee call. Both constructors give
 * ICGroupedDeliveryFees.EMPTY to the parent as the data, and the second constructor also passes
 * along a Throwable.
 */
package com.instacart.client.cart.network.v2;

import com.instacart.client.api.delivery.ICGroupedDeliveryFees;
import com.instacart.library.network.ILDataResponse;
import com.instacart.library.network.ILNetworkRequest;

public class ICFetchGroupedDeliveryFeesResponse extends ILDataResponse<ICGroupedDeliveryFees, ILNetworkRequest<?>> {
    public ICFetchGroupedDeliveryFeesResponse() {
        super(ICGroupedDeliveryFees.EMPTY);
    }

    public ICFetchGroupedDeliveryFeesResponse(Throwable throwable) {
        super(ICGroupedDeliveryFees.EMPTY, throwable);
    }
}
