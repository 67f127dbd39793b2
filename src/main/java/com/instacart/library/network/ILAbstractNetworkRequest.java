/*
 * Base for concrete API requests. A subclass supplies executeV2, which turns a Retrofit API object
 * into a Call, and this class runs the request lifecycle. execute resets the canceled, completed
 * and retry state, registers with the server and hands off to an ILRequestDelegate. The delegate
 * enqueues the call and reports back through onRetry, onResponseReceived or fireCanceled. Failed
 * attempts are retried with a blocking exponential back-off, and the final response is attached to
 * this request and passed to the listener manager.
 */
package com.instacart.library.network;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.logging.ICLog;
import com.instacart.library.util.ILReflectionUtils;

import java.util.Map;
import java.util.UUID;

import androidx.collection.ArrayMap;
import retrofit2.Call;

/**
 * A base class built on Retrofit to make
 * various API requests. This class is extended
 * to define a concrete request.
 */
@Deprecated
public abstract class ILAbstractNetworkRequest<API_TYPE, RESPONSE_TYPE extends ILNetworkResponse>
      implements ILNetworkRequest<RESPONSE_TYPE> {
    /**
     * Positions of API_TYPE and RESPONSE_TYPE in the concrete subclass's generic type arguments,
     * read by reflection to find the response class.
     */
    public static final int GENERIC_PARAMETER_API_TYPE_INDEX = 0;
    public static final int GENERIC_PARAMETER_RESPONSE_TYPE_INDEX = 1;
    private final String TAG = "network+" + getClass().getSimpleName();
    private final ICInstacartApiServer mServer;
    private final Map<String, Object> mParameters;
    private Call<RESPONSE_TYPE> mCall;
    private boolean mCanceled = false;
    private boolean mCompleted = false;
    private int mReconnectAttempts = 0;
    /**
     * With the count starting at zero, onRetry allows three retries, so there are at most four
     * attempts per execute.
     */
    private int mMaxReconnectAttempts = 3;
    private RESPONSE_TYPE mResponse;
    private final ILRetrofitDelegate mRetrofitDelegate;
    private final ILResponseListenerManager mListenerManager = new ILResponseListenerManager(TAG);
    /**
     * Base 2 with 100 ms steps, so retries one to three wait 100, 200 and 400 ms, because backOff
     * is given the count before it is incremented.
     */
    private ILRequestBackOffStrategy mRequestBackOffStrategy = new ILExponentialBackOffStrategy(2, 100);
    private String mId = UUID.randomUUID().toString();

    public ILAbstractNetworkRequest(ICInstacartApiServer server) {
        mServer = server;
        mParameters = new ArrayMap<>();
        mRetrofitDelegate = new ILRequestDelegate<>(server.getApiDelegate(), this);
    }

    public abstract Call<RESPONSE_TYPE> executeV2(API_TYPE applicationDataServerApi);

    /**
     * Sleeps the thread that is running the failed call's callback, so the retry is enqueued only
     * after the delay; the exponential strategy ignores retryLimit.
     */
    private void backOff(int retryCounter, int retryLimit) {
        int backOff = mRequestBackOffStrategy.getDelayTime(retryCounter, retryLimit);
        try {
            Thread.sleep(backOff);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void addParameter(String key, Object value) {
        mParameters.put(key, value);
    }

    public void addParameters(Map<String, ?> parameters) {
        mParameters.putAll(parameters);
    }

    @Override
    public void addResponseListener(ILResponseListener<RESPONSE_TYPE> listener) {
        mListenerManager.addResponseListener(listener);
    }

    @Override
    public void cancel() {
        // The flag is set first so that callbacks arriving later see isCanceled and report a
        // cancel instead of a response.
        mCanceled = true;
        if (mCall != null) {
            mCall.cancel();
        }
        mListenerManager.fireCancel();
    }

    @Override
    public void execute() {
        // Reflection check that the response class has a no-argument constructor and a Throwable
        // constructor; ILResponseVerifyer throws IllegalArgumentException otherwise, before any
        // network work starts.
        if (mServer.isRequestVerificationEnabled()) {
            // Verify response constructors
            final Class<RESPONSE_TYPE> responseClass =
                  ILReflectionUtils.getGenericParameterType(getClass(), GENERIC_PARAMETER_RESPONSE_TYPE_INDEX);

            ILResponseVerifyer.verifyResponse(responseClass);
        }

        // Resetting here lets the same object be executed again after it has completed or been
        // canceled.
        mCompleted = false;
        mCanceled = false;
        mReconnectAttempts = 0;

        mServer.register(this);

        executeRequest();
    }

    private void executeRequest() {
        mRetrofitDelegate.executeRequest();
    }

    public void fireCanceled(String url) {
        mListenerManager.fireCancel();
        ICLog.tag(TAG);
        ICLog.d("Canceled response (success), " + url);
    }

    /**
     * Returns the live parameter map, not a copy, so changes made through it alter the request.
     */
    public Map<String, Object> getBody() {
        return mParameters;
    }

    public int getMaxReconnectAttempts() {
        return mMaxReconnectAttempts;
    }

    public Object getParameter(String key) {
        return mParameters.get(key);
    }

    public int getReconnectAttempts() {
        return mReconnectAttempts;
    }

    @Override
    public RESPONSE_TYPE getResponse() {
        return mResponse;
    }

    @Override
    public boolean isCanceled() {
        return mCanceled;
    }

    @Override
    public boolean isCompleted() {
        return mCompleted;
    }

    @Override
    public boolean isInProcess() {
        return !isCanceled() && !isCompleted();
    }

    public void onResponseReceived(RESPONSE_TYPE response) {
        // Completion is marked even when response is null; in that case listeners are not notified
        // and getResponse returns null.
        mCompleted = true;
        mCall = null;

        mResponse = response;

        if (mResponse == null) {
            ICLog.i("failed to create an empty response for " + getClass().getSimpleName());
            return;
        }

        mResponse.setNetworkRequest(this);

        // Notify possible listeners
        mListenerManager.notifyOfResponse(mResponse);
    }

    public boolean onRetry(String url, boolean worthRetry, int statusCode, Throwable e) {
        // Example: after two retries mReconnectAttempts is 2 < 3, so a failure worth retrying
        // triggers a third; at 3 this returns false and the caller gives up.
        boolean reconnect = worthRetry && mReconnectAttempts < mMaxReconnectAttempts;
        if (reconnect) {
            retry(url, statusCode, e);
        }
        return reconnect;
    }

    @Override
    public void removeResponseListener(ILResponseListener<RESPONSE_TYPE> listener) {
        mListenerManager.removeResponseListener(listener);
    }

    private void retry(String url, int statusCode, Throwable e) {
        String throwableName = e != null ? e.getClass().getSimpleName() : "";
        int currentReconnect = mReconnectAttempts + 1;
        ICLog.tag(TAG);
        ICLog.d(
              "Retry #" + currentReconnect + " to " + url + " (status: " + statusCode + ", throwable: " + throwableName + ")");
        backOff(mReconnectAttempts, 3);
        mReconnectAttempts++;

        mRetrofitDelegate.retry();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());

        sb.append(' ').append(mId);

        if (mParameters.size() == 0) {
            sb.append(", no HEADER parameters");
        } else {
            sb.append("\nHEADER parameters:\n");
            for (String key : mParameters.keySet()) {
                sb.append(key).append(':').append(mParameters.get(key)).append('\n');
            }
        }

        return sb.toString();
    }
}
