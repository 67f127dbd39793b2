/*
 * Carries a failed network response together with its cause as one Throwable, so a handler can
 * read the response back.
 */
package com.instacart.client.core.rx;

import com.instacart.library.network.ILBaseResponse;

public class ICResponseException extends Throwable {
    private final ILBaseResponse mResponse;

    public ICResponseException(String responseErrorMessage, ILBaseResponse response, Throwable error) {
        super(responseErrorMessage, error);
        this.mResponse = response;
    }

    public ICResponseException(ILBaseResponse response, Throwable error) {
        super(error);
        this.mResponse = response;
    }

    /**
     * The cast is unchecked: the caller's chosen RESPONSE type is not verified here, so a wrong
     * choice fails where the result is used.
     */
    public <RESPONSE extends ILBaseResponse<?>> RESPONSE getResponse() {
        return (RESPONSE)mResponse;
    }

    /**
     * Reads the message from the stored response, not from the Throwable message that the first
     * constructor sets.
     */
    public String getResponseErrorMessage() {
        return mResponse.getErrorMessage();
    }
}
