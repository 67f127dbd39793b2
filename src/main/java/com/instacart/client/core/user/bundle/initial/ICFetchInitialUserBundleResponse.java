/*
 * Holds the response of the initial user bundle fetch. Jackson fills the bundle from the JSON
 * field named bundle, while the Throwable constructor hands a failure to the base response.
 */
package com.instacart.client.core.user.bundle.initial;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.instacart.client.api.meta.ICSimpleV3MetaResponse;
import com.instacart.client.api.user.ICV3Bundle;

public class ICFetchInitialUserBundleResponse extends ICSimpleV3MetaResponse<ICFetchInitialUserBundleRequest> {

    public ICFetchInitialUserBundleResponse() {
    }

    public ICFetchInitialUserBundleResponse(Throwable error) {
        super(error);
    }

    @JsonProperty("bundle")
    private ICV3Bundle mBundle;

    public ICV3Bundle getBundle() {
        return mBundle;
    }

    /**
     * Sets the bundle directly, so a response can be built without parsing JSON.
     */
    public ICFetchInitialUserBundleResponse(ICV3Bundle bundle) {
        mBundle = bundle;
    }
}
