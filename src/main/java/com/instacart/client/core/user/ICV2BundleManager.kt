/*
 * Combines each configuration from the user bundle manager with a v2 bundle fetched for it, and
 * keeps the latest combined state in a replaying relay. start must be called, and its subscription
 * kept alive, for any state to flow. Until then, events and dataEvents emit nothing. dataEvents
 * exposes only content, enriched with settings and receipt callouts. events maps state back to the
 * inner user bundle and passes loading and error through unchanged.
 */
package com.instacart.client.core.user

import com.instacart.client.api.v2.ICUserBundle
import com.instacart.client.api.v2.ICUserBundleV2UseCase
import com.instacart.client.callout.ICCalloutService
import com.instacart.client.api.callout.ICCalloutSection
import com.instacart.client.core.commondata.network.ICV2BundleRepo
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.lce.utils.ICLceUtils
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.onlyContentEventsUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

// Provides access to retrieve live UCT streams for ICV2Bundle which 
// is combination of always the newest ICLoggedInAppConfiguration and ICUserBundle.
class ICV2BundleManager(
    private val userBundleManager: ICUserBundleManager,
    private val v2BundleRepo: ICV2BundleRepo,
    private val calloutService: ICCalloutService
) : WithLifecycle, ICUserBundleV2UseCase {
    /**
     * Holds the latest combined state and replays it to each new subscriber. Only the subscription
     * made in start writes to it.
     */
    private val stateRelay = BehaviorRelay.create<UCT<ICV2Bundle>>()

    override fun dataEvents(): Observable<ICUserBundleV2UseCase.Data> {
        // Loading and error states are dropped here, so subscribers see only bundles. Callouts are
        // looked up again on every content emission.
        return stateRelay.onlyContentEventsUCT()
            .map { it.bundle }
            .map { bundle ->
                ICUserBundleV2UseCase.Data(
                    bundle,
                    calloutService.getCallout(bundle.user, ICCalloutSection.SETTINGS),
                    calloutService.getCallout(bundle.user, ICCalloutSection.RECEIPT)
                )
            }
    }

    override fun events(): Observable<UCT<ICUserBundle>> {
        return stateRelay.map<UCT<ICUserBundle>> {
            // Only unit loading and throwable errors are passed through. Any other variant raises
            // an error inside the stream.
            val it = it.asLceType()
            when(it) {
                is Type.Loading.UnitType -> it
                is Type.Content -> Type.Content(it.value.bundle)
                is Type.Error.ThrowableType -> it
                else -> error("this should not happen: $it")
            }
        }
    }

    override fun start(): Disposable {
        // switchMap drops the in-flight v2 fetch whenever a new configuration arrives, so a stale
        // fetch cannot overwrite state built from a newer configuration.
        return userBundleManager.bundleConfigurationEventStream.switchMap<UCT<ICV2Bundle>> {
            val configurationType = it.asLceType()
            when (configurationType) {
                is Type.Loading.UnitType -> Observable.just(configurationType)
                is Type.Content -> {
                    val configuration = configurationType.value
                    // The bundle's cacheKey selects which v2 bundle the repo fetches.
                    val bundle = configuration.bundle
                    // Re-fetches the v2 bundle as a UCT stream for the current configuration
                    ICLceUtils.fetchUCT { v2BundleRepo.fetchV2Bundle(bundle.cacheKey) }
                        .map<UCT<ICV2Bundle>> { userBundleType ->
                            val userBundleType = userBundleType.asLceType()
                            // If the fetch emits loading and then content, the relay receives
                            // loading and then an ICV2Bundle pairing this configuration with the
                            // fetched value.
                            when(userBundleType) {
                                is Type.Loading.UnitType -> userBundleType
                                is Type.Content -> Type.Content(
                                     ICV2Bundle(
                                         configuration,
                                         userBundleType.value,
                                     )
                                )
                                is Type.Error.ThrowableType -> userBundleType
                                else -> error("this should not happen: $userBundleType")
                            }
                        }
                }
                is Type.Error.ThrowableType -> Observable.just(configurationType)
                else -> error("this should not happen: $configurationType")
            }
        }
            .subscribeBy(onNext = { stateRelay.accept(it) })
    }
}
