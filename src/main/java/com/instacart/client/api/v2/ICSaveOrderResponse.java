/*
 * Save-order result whose data is an ICOrder, empty in both constructors; the Throwable form also
 * passes along the error.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.orders.v2.ICOrder;
import com.instacart.library.network.ILDataResponse;

public class ICSaveOrderResponse extends ILDataResponse<ICOrder, ICSaveOrderRequest> {
    public ICSaveOrderResponse() {
        super(new ICOrder());
    }

    public ICSaveOrderResponse(Throwable t) {
        super(new ICOrder(), t);
    }
}
