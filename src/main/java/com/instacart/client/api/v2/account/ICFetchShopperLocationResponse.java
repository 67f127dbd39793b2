/*
 * Wraps the map of locations returned for an order. The no-argument and Throwable constructors
 * start from the immutable empty map, so callers get an empty map rather than null when no data
 * arrived or the call failed.
 */
package com.instacart.client.api.v2.account;

import com.instacart.client.api.shopper.ICLocation;
import com.instacart.library.network.ILDataResponse;

import java.util.Collections;
import java.util.Map;

public class ICFetchShopperLocationResponse extends ILDataResponse<Map<String, ICLocation>, ICFetchShopperLocationRequest> {

    public ICFetchShopperLocationResponse() {
        super(Collections.<String, ICLocation>emptyMap());
    }

    public ICFetchShopperLocationResponse(Throwable throwable) {
        super(Collections.<String, ICLocation>emptyMap(), throwable);
    }

    public ICFetchShopperLocationResponse(Map<String, ICLocation> data, Throwable error) {
        super(data, error);
    }
}
