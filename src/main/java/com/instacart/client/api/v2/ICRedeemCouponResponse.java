/*
 * Redeem result with no data payload; the Throwable constructor passes the failure to the base
 * empty response.
 */
package com.instacart.client.api.v2;

import com.instacart.library.network.ILEmptyNetworkResponse;

public class ICRedeemCouponResponse extends ILEmptyNetworkResponse<ICRedeemCouponRequest> {
    public ICRedeemCouponResponse() {
        super();
    }

    public ICRedeemCouponResponse(Throwable t) {
        super(t);
    }
}
