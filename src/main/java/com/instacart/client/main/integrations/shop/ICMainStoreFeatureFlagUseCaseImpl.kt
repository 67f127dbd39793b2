/*
 * Derives storefront feature flags as Boolean streams from the global home layout store's relay.
 * Each method flat-maps every relay event to its layout's hints and then reads one string hint
 * from them. The two storefront variants count as on only when their hint equals "true" exactly.
 * Each stream emits again on every new relay event, so the same value can repeat.
 */
package com.instacart.client.main.integrations.shop

import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStore
import com.instacart.client.mainstore.ICMainStoreFeatureFlagUseCase
import io.reactivex.rxjava3.core.Observable

class ICMainStoreFeatureFlagUseCaseImpl(
    private val globalLayoutStore: ICGlobalHomeLayoutStore,
) : ICMainStoreFeatureFlagUseCase {
    override fun areFloatingTabsEnabled(): Observable<Boolean> {
        return globalLayoutStore.dataRelay.flatMap { event ->
            val globalHomeLayout = event.contentOrNull()
            val isEnabled = globalHomeLayout?.hints?.let { it.storeFloatingTabV1Variant != "true" }
            if (isEnabled != null) {
                Observable.just(isEnabled)
            } else {
                Observable.empty()
            }
        }
    }

    override fun storefrontHeaderVisualRefreshVariantEnabled(): Observable<Boolean> {
        return globalLayoutStore.dataRelay
            .flatMap { event ->
                val globalHomeLayout = event.contentOrNull()
                // A missing layout or missing hints gives an empty inner stream, so nothing is
                // emitted for that event rather than false.
                globalHomeLayout?.hints?.let { Observable.just(it) } ?: Observable.empty()
            }
            .map { it.storefrontHeaderVisualRefreshVariant == "true" }
    }

    override fun storefrontTransitionRefreshVariantEnabled(): Observable<Boolean> {
        return globalLayoutStore.dataRelay
            .flatMap { event ->
                val globalHomeLayout = event.contentOrNull()
                globalHomeLayout?.hints?.let { Observable.just(it) } ?: Observable.empty()
            }
            .map { it.storefrontTransitionVisualRefreshVariant == "true" }
    }
}
