/*
 * Response type whose data is a normalized deep link; both constructors start from
 * ICNormalizedDeepLink.EMPTY as the data value.
 */
package com.instacart.client.api.deeplink;

import com.instacart.library.network.ILDataResponse;

public class ICNormalizeDeeplinkResponse extends ILDataResponse<ICNormalizedDeepLink, ICNormalizeDeepLinkRequest> {
    public ICNormalizeDeeplinkResponse() {
        super(ICNormalizedDeepLink.EMPTY);
    }

    /**
     * The error variant still carries EMPTY data alongside the throwable.
     */
    public ICNormalizeDeeplinkResponse(Throwable error) {
        super(ICNormalizedDeepLink.EMPTY, error);
    }
}
