/*
 * Response with no payload of its own, offering just the two constructors that ILResponseVerifyer
 * checks for.
 */
package com.instacart.library.network;

public class ILEmptyNetworkResponse<REQUEST_TYPE extends ILNetworkRequest> extends ILSimpleNetworkResponse<REQUEST_TYPE> {
    public ILEmptyNetworkResponse() {
        // Default constructor required by ILResponseVerifyer
    }

    public ILEmptyNetworkResponse(Throwable throwable) {
        super(throwable);
    }
}
