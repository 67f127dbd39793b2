/*
 * Carries the user bundle returned by the fetch request. The bundle arrives through setBundle, and
 * the Throwable constructor hands a failure to the base response instead.
 */
package com.instacart.client.core.user.network;

import com.instacart.client.api.meta.ICSimpleV3MetaResponse;
import com.instacart.client.api.user.ICV3Bundle;

public class ICFetchV3UserBundleResponse extends ICSimpleV3MetaResponse<ICFetchV3UserBundleRequest> {

    public ICFetchV3UserBundleResponse() {
    }

    public ICFetchV3UserBundleResponse(Throwable error) {
        super(error);
    }

    /**
     * Stays null until setBundle is called.
     */
    private ICV3Bundle mBundle;

    public ICV3Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(ICV3Bundle bundle) {
        mBundle = bundle;
    }
}
