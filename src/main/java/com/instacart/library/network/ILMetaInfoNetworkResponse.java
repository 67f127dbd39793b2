/*
 * Adds an ILMeta to the simple response. A non-empty meta error message overrides the error text,
 * and the meta code must also be 200 for the response to count as successful.
 */
package com.instacart.library.network;

import com.instacart.library.network.model.ILError;
import com.instacart.library.network.model.ILMeta;
import com.instacart.library.util.ILT;

public class ILMetaInfoNetworkResponse<REQUEST_TYPE extends ILNetworkRequest> extends ILSimpleNetworkResponse<REQUEST_TYPE> {
    private ILMeta mMeta = new ILMeta();

    public ILMetaInfoNetworkResponse() {
        // Default constructor required by ILResponseVerifyer
    }

    public ILMetaInfoNetworkResponse(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String getErrorMessage() {
        // A non-empty meta message wins; otherwise the superclass's rules for the throwable and
        // status message apply.
        return (mMeta != null && !ILT.isEmpty(mMeta.getErrorMessage())) ? mMeta.getErrorMessage() : super.getErrorMessage();
    }

    public ILMeta getMeta() {
        return mMeta;
    }

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && mMeta.getCode() == ILNetworkResponse.HTTP_SUCCESS;
    }

    public void setError(String errorMessage) {
        ILError error = new ILError();
        error.setMessage(errorMessage);
        mMeta.getErrors().add(error);
    }

    public void setMeta(ILMeta meta) {
        mMeta = meta;
    }

    @Override
    public void setSuccessful(boolean successful) {
        // The superclass always records status 200 and clears the throwable, so only the meta code
        // (200 or 0) carries the flag; after setSuccessful(false), isSuccess returns false.
        super.setSuccessful(successful);
        mMeta.setCode(successful ? ILNetworkResponse.HTTP_SUCCESS : 0);
    }
}
