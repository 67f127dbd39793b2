/*
 * Shared response type for the loyalty card create and update calls. getErrorReason picks one
 * message from the response meta: the top-level error message if it is non-empty, else the first
 * entry of the error list, else an empty string.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.loyalty.ICLoyaltyCard;
import com.instacart.library.network.ILDataResponse;
import com.instacart.library.network.model.ILError;
import com.instacart.library.util.ILT;

public class ICLoyaltyCardResponse extends ILDataResponse<ICLoyaltyCard, ICCreateLoyaltyCardRequest> {
    public ICLoyaltyCardResponse(ICLoyaltyCard data) {
        super(data);
    }

    public ICLoyaltyCardResponse(ICLoyaltyCard data, Throwable t) {
        super(data, t);
    }

    public String getErrorReason() {
        String errorMessage = getMeta().getErrorMessage();
        if (!ILT.isEmpty(errorMessage)) {
            return errorMessage;
        } else if (!ILT.isEmpty(getMeta().getErrors())) {
            // Only the first error's message is returned; any later entries are ignored.
            return ((ILError) getMeta().getErrors().get(0)).getMessage();
        }
        return "";
    }
}
