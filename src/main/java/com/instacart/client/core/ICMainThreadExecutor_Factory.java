/*
 * Provider that builds a new ICMainThreadExecutor on each get(). It fetches a schedulers bundle
 * and a main-thread service from their own providers at call time.
 */
package com.instacart.client.core;

import com.instacart.client.core.rx.ICAppSchedulers;

import javax.inject.Provider;

public final class ICMainThreadExecutor_Factory implements Provider<ICMainThreadExecutor> {
    public final Provider<ICAppSchedulers> schedulersProvider;
    public final Provider<ICMainThread> mainThreadServiceProvider;

    public ICMainThreadExecutor_Factory(Provider<ICAppSchedulers> schedulersProvider, Provider<ICMainThread> mainThreadServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.mainThreadServiceProvider = mainThreadServiceProvider;
    }

    @Override
    public ICMainThreadExecutor get() {
        // Schedulers are fetched first, then the main-thread service, matching the order of the
        // constructor's parameters.
        return new ICMainThreadExecutor(schedulersProvider.get(), mainThreadServiceProvider.get());
    }
}
