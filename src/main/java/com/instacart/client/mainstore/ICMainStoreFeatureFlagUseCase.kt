/*
 * Exposes main store feature flags, each as a stream of booleans that callers subscribe to.
 */
package com.instacart.client.mainstore

import io.reactivex.rxjava3.core.Observable

interface ICMainStoreFeatureFlagUseCase {
    fun areFloatingTabsEnabled(): Observable<Boolean>

    fun storefrontTransitionRefreshVariantEnabled(): Observable<Boolean>

    fun storefrontHeaderVisualRefreshVariantEnabled(): Observable<Boolean>
}
