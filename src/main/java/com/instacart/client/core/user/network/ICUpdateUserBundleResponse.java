/*
 * Holds the result of a user bundle update: the returned bundle, and an error object read from the
 * JSON field named error. A constructor also passes a Throwable to the base response.
 */
package com.instacart.client.core.user.network;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.instacart.client.api.ICError;
import com.instacart.client.api.meta.ICSimpleV3MetaResponse;
import com.instacart.client.api.user.ICV3Bundle;

public class ICUpdateUserBundleResponse extends ICSimpleV3MetaResponse<ICUpdateUserBundleRequest> {

    public ICUpdateUserBundleResponse() {
    }

    public ICUpdateUserBundleResponse(Throwable error) {
        super(error);
    }

    private ICError mError;
    private ICV3Bundle mBundle;

    public ICV3Bundle getBundle() {
        return mBundle;
    }

    /**
     * Returns the API error object, which is separate from any Throwable given to the constructor.
     * It stays null unless setError was called.
     */
    public ICError getErrorObj() {
        return mError;
    }

    @JsonProperty("error")
    public void setError(ICError error) {
        mError = error;
    }

    public void setBundle(ICV3Bundle userBundle) {
        mBundle = userBundle;
    }
}
