/*
 * Merged provider with two constructor arguments. classId 0 builds an ICRefreshTimerUseCase from
 * an app-open event producer and schedulers. Any other id builds an
 * ICGoldilocksReplacementsOutputFactory from a suggestions factory and an image factory. Both
 * providers are read on every get(), and each call constructs a new object.
 */
package com.instacart.client.core;

import com.instacart.client.compose.images.ICNetworkImageFactory;
import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsOutputFactory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsSuggestionsFactory;

import javax.inject.Provider;

public final class ICRefreshTimerUseCase_Factory implements Provider<Object> {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Feeds the first constructor argument in both branches; its type changes with classId.
     */
    public final Provider appOpenStatusProducerProvider;
    /**
     * Feeds the second argument; in the default branch it supplies an image factory, not
     * schedulers.
     */
    public final Provider schedulersProvider;

    public ICRefreshTimerUseCase_Factory(Provider appOpenStatusProducerProvider, Provider schedulersProvider, int classId) {
        this.classId = classId;
        this.appOpenStatusProducerProvider = appOpenStatusProducerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new ICRefreshTimerUseCase((ICAppOpenStatusEventProducer) appOpenStatusProducerProvider.get(), (ICAppSchedulers) schedulersProvider.get());
            default:
                return new ICGoldilocksReplacementsOutputFactory((ICGoldilocksReplacementsSuggestionsFactory) appOpenStatusProducerProvider.get(), (ICNetworkImageFactory) schedulersProvider.get());
        }
    }
}
