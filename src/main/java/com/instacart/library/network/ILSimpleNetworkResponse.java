/*
 * Mutable base response that the request code fills in through setters. It counts as successful
 * exactly when no throwable is set, and its error text combines the throwable with the status
 * message.
 */
package com.instacart.library.network;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.instacart.client.pickup.PickupUtilsKtKt;
import com.instacart.library.util.ILT;

import java.io.IOException;

public class ILSimpleNetworkResponse<REQUEST_TYPE extends ILNetworkRequest> implements ILNetworkResponse<REQUEST_TYPE> {
    private Throwable mThrowableError;
    /**
     * Starts empty rather than null, so with no error, getErrorMessage returns an empty string
     * until a message is set.
     */
    private String mStatusMessage = "";

    private int mStatusCode;
    private ILNetworkRequest mNetworkRequest;

    public ILSimpleNetworkResponse()  {
        // Default constructor required by ILResponseVerifyer
    }

    public ILSimpleNetworkResponse(Throwable error) {
        setError(error);
    }

    @Override
    public Throwable getError() {
        return mThrowableError;
    }

    @Override
    public String getErrorMessage() {
        // With a throwable and the status message "Not Found" this returns "Server error Not
        // Found"; with an empty status message it falls back to the throwable's own message.
        return mThrowableError == null ? mStatusMessage :
                ILT.isEmpty(mStatusMessage) ?
                        mThrowableError.getMessage() :
                        "Server error " + mStatusMessage;
    }

    /**
     * Unchecked cast, so a mismatched stored request fails only where the caller uses the result.
     */
    @Override
    public REQUEST_TYPE getNetworkRequest() {
        //noinspection unchecked
        return (REQUEST_TYPE) mNetworkRequest;
    }

    @Override
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public boolean isNetworkError() {
        return mThrowableError instanceof IOException;
    }

    @Override
    public boolean isSuccess() {
        return mThrowableError == null;
    }

    @Override
    public boolean isUnauthorized() {
        return PickupUtilsKtKt.equalsAny(mStatusCode, new Integer[]{HTTP_UNAUTHORIZED, HTTP_FORBIDDEN});
    }

    @Override
    @JsonIgnore
    public void setError(Throwable error) {
        mThrowableError = error;
    }

    @Override
    public void setNetworkRequest(ILNetworkRequest networkRequest) {
        mNetworkRequest = networkRequest;
    }

    @Override
    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    @Override
    public void setStatusMessage(String message) {
        mStatusMessage = message;
    }

    /**
     * Ignores its argument: it always stores status 200 and clears the throwable;
     * ILMetaInfoNetworkResponse adds the part that depends on the flag.
     */
    public void setSuccessful(boolean successful) {
        setStatusCode(HTTP_SUCCESS);
        setError(null);
    }
}
