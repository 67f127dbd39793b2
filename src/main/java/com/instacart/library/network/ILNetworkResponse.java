/*
 * Extends the read-only response with the setters that the networking code uses to fill in the
 * error, status and owning request.
 */
package com.instacart.library.network;

@Deprecated
public interface ILNetworkResponse<REQUEST_TYPE extends ILNetworkRequest> extends ILBaseResponse<REQUEST_TYPE> {
    void setError(Throwable error);

    void setNetworkRequest(ILNetworkRequest networkRequest);

    void setStatusCode(int statusCode);

    void setStatusMessage(String statusMessage);
}
