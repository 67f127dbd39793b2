/*
 * Holds the replacement options for a fetch request; each constructor passes a new empty
 * ArrayList, so the data starts as an empty list rather than null.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.checkout.v2.replacement.ICReplacementOption;
import com.instacart.library.network.ILDataResponse;

import java.util.ArrayList;
import java.util.List;

public class ICFetchReplacementItemsResponse extends ILDataResponse<List<ICReplacementOption>, ICFetchReplacementItemsRequest> {
    public ICFetchReplacementItemsResponse() {
        super(new ArrayList<>());
    }

    public ICFetchReplacementItemsResponse(Throwable t) {
        super(new ArrayList<>(), t);
    }
}
