package com.instacart.client.mainstore

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

/**
 * The store's tabs: each configuration result with the latest floating-tabs flag, mapped by
 * ICMainStoreBootstrapEventsMapper (nothing is emitted until the configuration has content).
 */
fun ICMainStoreBootstrapUseCaseImpl.events(): Observable<ICMainStoreBootstrapData> =
    Observables.combineLatest(loggedInConfigurationFormula.observable(), featureFlagUseCase.areFloatingTabsEnabled())
        .switchMap(ICMainStoreBootstrapEventsMapper(this))
