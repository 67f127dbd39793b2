/*
 * Holds the result of an authentication call: an access token on success, or an error and its
 * description on failure. Each field starts as an empty string, so a getter returns null only
 * after a setter has stored null. The Throwable constructor hands a failure to the parent class
 * instead.
 */
package com.instacart.client.api.v2.account;

import com.instacart.library.network.ILSimpleNetworkResponse;

public class ICAuthenticateResponse extends ILSimpleNetworkResponse<ICAuthenticateRequest> {

    private String mAccessToken = "";

    private String mError = "";

    private String mErrorDescription = "";

    public ICAuthenticateResponse() {
        super();
    }

    public ICAuthenticateResponse(Throwable error) {
        super(error);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }

    /**
     * Overrides the parent's message to return the value stored by setError; the longer text is
     * kept apart and read through getErrorDescription.
     */
    @Override
    public String getErrorMessage() {
        return mError;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setError(String error) {
        mError = error;
    }

    public void setErrorDescription(String errorDescription) {
        mErrorDescription = errorDescription;
    }
}
