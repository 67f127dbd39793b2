/*
 * Connects an ILAbstractNetworkRequest to Retrofit. It builds the API object, enqueues the Call
 * the request returns, and turns each callback into a retry, a cancel notice or a final response
 * on the request. The API and response classes are read from the request's generic type arguments.
 * ILEmptyResponseFactory builds the error responses when there is no usable body.
 */
package com.instacart.library.network;

import com.instacart.library.util.ILReflectionUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class ILRequestDelegate<API_TYPE, RESPONSE_TYPE extends ILNetworkResponse>
      implements ILRetrofitDelegate, Callback<RESPONSE_TYPE> {
    private final ILAbstractNetworkRequest<API_TYPE, RESPONSE_TYPE> mNetworkRequest;
    private final Class<API_TYPE> mApiClass;
    private final Class<RESPONSE_TYPE> mResponseClass;
    private final ICApiDelegate mServerDelegate;
    private final ILEmptyResponseFactory<RESPONSE_TYPE> mEmptyResponseFactory;
    private final ILRequestLoggingHelper mLoggingHelper = new ILRequestLoggingHelper();
    private Call<RESPONSE_TYPE> mCall;

    public ILRequestDelegate(
            ICApiDelegate requestFactory,
            ILAbstractNetworkRequest<API_TYPE, RESPONSE_TYPE> networkRequest
    ) {
        Class<? extends ILAbstractNetworkRequest> requestClass = networkRequest.getClass();
        // Indexes 0 and 1 match API_TYPE and RESPONSE_TYPE of the concrete request class.
        mApiClass = ILReflectionUtils.getGenericParameterType(requestClass, 0);
        mResponseClass = ILReflectionUtils.getGenericParameterType(requestClass, 1);
        mNetworkRequest = networkRequest;
        mServerDelegate = requestFactory;
        mEmptyResponseFactory = new ILEmptyResponseFactory<>(requestFactory, mResponseClass);
    }

    @Override
    public void executeRequest() {
        // A new API object is requested on every execute; retries reuse the call instead.
        API_TYPE api = mServerDelegate.apiFactory(mApiClass);
        mCall = mNetworkRequest.executeV2(api);
        mCall.enqueue(this);
    }

    @Override
    public void onFailure(Call<RESPONSE_TYPE> call, Throwable t) {
        final String url = call.request().url().toString();
        // Cancel is checked first, so a canceled request never retries or delivers a response.
        if (mNetworkRequest.isCanceled()) {
            mNetworkRequest.fireCanceled(url);
            return;
        }
        mLoggingHelper.logFailure(url, 0, t);

        // Only IOException failures are retried; status 0 is passed because no HTTP response
        // exists.
        boolean shouldRetry = t instanceof IOException;

        // True means a retry has already been enqueued after the back-off, so this callback must
        // stop here.
        if (mNetworkRequest.onRetry(url, shouldRetry, 0, t)) {
            return;
        }
        mLoggingHelper.logGivingUp(url, 0, t);
        RESPONSE_TYPE response = mEmptyResponseFactory.newResponse(0, t.getMessage(), t);
        mNetworkRequest.onResponseReceived(response);
    }

    @Override
    public void onResponse(Call<RESPONSE_TYPE> call, Response<RESPONSE_TYPE> response) {
        final String url = call.request().url().toString();
        if (mNetworkRequest.isCanceled()) {
            mNetworkRequest.fireCanceled(url);
            return;
        }
        int statusCode = response.raw().code();
        if (response.isSuccessful()) {
            // Success
            RESPONSE_TYPE networkResponse = response.body();
            // A 2xx response may have an empty body; null is still passed on, which completes the
            // request without notifying listeners.
            if (networkResponse != null) {
                networkResponse.setStatusCode(statusCode);
            }
            mNetworkRequest.onResponseReceived(networkResponse);
        } else {
            // Server responded with an error code
            final boolean worthRetrying = ILNetworkUtil.isStatusWorthRetry(statusCode);
            if (mNetworkRequest.onRetry(url, worthRetrying, statusCode, null)) {
                return;
            }
            mLoggingHelper.logGivingUp(url, statusCode, null);

            // No throwable exists here, so the error response gets the raw HTTP code and message
            // plus the Retrofit response.
            okhttp3.Response rawResponse = response.raw();
            RESPONSE_TYPE errorResponse = mEmptyResponseFactory.newResponse(
                    rawResponse.code(),
                    rawResponse.message(),
                    response,
                    null
            );
            mNetworkRequest.onResponseReceived(errorResponse);
        }
    }

    @Override
    public void retry() {
        // A Retrofit Call can be enqueued only once, so each retry clones it into a fresh,
        // identical call.
        mCall = mCall.clone();
        mCall.enqueue(this);
    }


}
