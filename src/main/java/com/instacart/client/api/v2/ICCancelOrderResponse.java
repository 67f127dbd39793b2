/*
 * Response that carries an ICOrder; both constructors start from a new empty ICOrder, and the
 * Throwable form also passes along the error.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.orders.v2.ICOrder;
import com.instacart.library.network.ILDataResponse;

public class ICCancelOrderResponse extends ILDataResponse<ICOrder, ICCancelOrderRequest> {
    public ICCancelOrderResponse() {
        super(new ICOrder());
    }

    public ICCancelOrderResponse(Throwable t) {
        super(new ICOrder(), t);
    }
}
