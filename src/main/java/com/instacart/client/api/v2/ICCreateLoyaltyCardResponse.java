/*
 * Create-card result; both constructors start from an empty ICLoyaltyCard and inherit
 * getErrorReason from ICLoyaltyCardResponse.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.loyalty.ICLoyaltyCard;

public class ICCreateLoyaltyCardResponse extends ICLoyaltyCardResponse {
    public ICCreateLoyaltyCardResponse() {
        super(new ICLoyaltyCard());
    }

    public ICCreateLoyaltyCardResponse(Throwable t) {
        super(new ICLoyaltyCard(), t);
    }
}
