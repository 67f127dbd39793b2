/*
 * Update-card result; both constructors start from an empty ICLoyaltyCard and reuse getErrorReason
 * from ICLoyaltyCardResponse.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.loyalty.ICLoyaltyCard;

public class ICUpdateLoyaltyCardResponse extends ICLoyaltyCardResponse {
    public ICUpdateLoyaltyCardResponse() {
        super(new ICLoyaltyCard());
    }

    public ICUpdateLoyaltyCardResponse(Throwable t) {
        super(new ICLoyaltyCard(), t);
    }
}
