/*
 * The response type for the rating details fetch. Both constructors seed the data with a new
 * ICRatingDetails, and the second one also keeps the error that was passed in.
 */
package com.instacart.client.receipt.rate.network;

import com.instacart.client.api.receipt.rate.ICRatingDetails;
import com.instacart.library.network.ILDataResponse;

public class ICFetchRatingDetailResponse extends ILDataResponse<ICRatingDetails, ICFetchRatingDetailRequest> {
    public ICFetchRatingDetailResponse() {
        super(new ICRatingDetails());
    }

    public ICFetchRatingDetailResponse(Throwable exception) {
        super(new ICRatingDetails(), exception);
    }
}
