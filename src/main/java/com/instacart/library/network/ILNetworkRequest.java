/*
 * Lifecycle contract for a request: start it with execute, cancel it, observe it through
 * listeners, and read its state and final response.
 */
package com.instacart.library.network;

@Deprecated
public interface ILNetworkRequest<RESPONSE_TYPE extends ILBaseResponse> {
    void addResponseListener(ILResponseListener<RESPONSE_TYPE> responseListener);

    void cancel();

    void execute();

    RESPONSE_TYPE getResponse();

    boolean isCanceled();

    boolean isCompleted();

    boolean isInProcess();

    void removeResponseListener(ILResponseListener<RESPONSE_TYPE> responseListener);
}
