package com.instacart.client.api;

import com.instacart.client.logging.ICLog;
import com.instacart.library.network.ICApiDelegate;
import com.instacart.library.network.ILNetworkRequest;
import com.instacart.library.network.ILResponseListener;
import com.jakewharton.rxrelay3.PublishRelay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function1;

/**
 * REST server of the app: creates the Retrofit APIs through its current delegate (one base URL,
 * one header set) and keeps the legacy requests it runs, which it re-emits on start and end.
 */
public class ICInstacartApiServer {
    private volatile ICApiDelegate mApiDelegate;
    private final Scheduler mScheduler;
    private final boolean mRequestVerificationEnabled;
    private final boolean mLogging;
    private final List<ILNetworkRequest<?>> mRequests = new ArrayList<>();
    private final PublishRelay<ILNetworkRequest<?>> mRequestRelay = PublishRelay.create();
    private String mAuthorizationToken = "";

    public ICInstacartApiServer(ICApiDelegate apiDelegate, Scheduler scheduler,
          boolean requestVerificationEnabled, boolean logging) {
        mApiDelegate = apiDelegate;
        mScheduler = scheduler;
        mRequestVerificationEnabled = requestVerificationEnabled;
        mLogging = logging;
    }

    public <T> T apiFactory(Class<T> apiClass) {
        return mApiDelegate.apiFactory(apiClass);
    }

    public ICApiDelegate getApiDelegate() {
        return mApiDelegate;
    }

    /**
     * Swaps the delegate, e.g. for another base URL; requests made later use the new one.
     */
    public void setApiDelegate(ICApiDelegate apiDelegate) {
        mApiDelegate = apiDelegate;
    }

    public Map<String, List<String>> getHeaders() {
        return mApiDelegate.getHeaders();
    }

    public String getAuthorizationToken() {
        return mAuthorizationToken;
    }

    public void setAuthorizationToken(String token) {
        mAuthorizationToken = token;
        mApiDelegate.setAuthorizationToken(token);
    }

    public void setAdvertiserId(boolean areAdsEnabled, String advertiserDeviceId) {
        mApiDelegate.setAdvertiserId(areAdsEnabled, advertiserDeviceId);
    }

    public Scheduler getScheduler() {
        return mScheduler;
    }

    public boolean isRequestVerificationEnabled() {
        return mRequestVerificationEnabled;
    }

    /**
     * Keeps the request and emits it now and again when it ends (response or cancel).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void register(final ILNetworkRequest request) {
        garbageCollectRequests();
        synchronized (mRequests) {
            if (!mRequests.contains(request)) {
                mRequests.add(request);
                request.addResponseListener(new ILResponseListener() {
                    @Override
                    public void onCancel() {
                        onRequestEnded(request);
                    }

                    @Override
                    public void onResponseFailure(com.instacart.library.network.ILBaseResponse response) {
                        onRequestEnded(request);
                    }

                    @Override
                    public void onResponseSuccess(com.instacart.library.network.ILBaseResponse response) {
                        onRequestEnded(request);
                    }
                });
            }
        }
        if (mLogging) {
            ICLog.d("Request started: " + request);
        }
        mRequestRelay.accept(request);
    }

    private void onRequestEnded(ILNetworkRequest<?> request) {
        if (mLogging) {
            ICLog.d("Request ended: " + request);
        }
        mRequestRelay.accept(request);
    }

    public Observable<ILNetworkRequest<?>> requestStream() {
        return mRequestRelay;
    }

    public List<ILNetworkRequest<?>> findRequests(Function1<? super ILNetworkRequest<?>, Boolean> filter) {
        List<ILNetworkRequest<?>> found = new ArrayList<>();
        synchronized (mRequests) {
            for (ILNetworkRequest<?> request : mRequests) {
                if (filter.invoke(request)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    public int count(Function1<? super ILNetworkRequest<?>, Boolean> filter) {
        return findRequests(filter).size();
    }

    public void cancelAllRequests() {
        for (ILNetworkRequest<?> request : findRequests(r -> r.isInProcess())) {
            request.cancel();
        }
    }

    /**
     * Forgets the requests that are no longer in process.
     */
    public void garbageCollectRequests() {
        synchronized (mRequests) {
            for (int i = mRequests.size() - 1; i >= 0; i--) {
                if (!mRequests.get(i).isInProcess()) {
                    mRequests.remove(i);
                }
            }
        }
    }
}
