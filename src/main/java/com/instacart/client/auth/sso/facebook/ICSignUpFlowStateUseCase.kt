/*
 * Turns logged-out flow info events into sign-up bundles and applies each loaded bundle to
 * analytics. signUpBundleStream maps each event, resolving the current country when content
 * arrives. The activity restarts that stream on each loadIntentRelay emission and passes every
 * event to handleBundleEvents. handleBundleEvents must run on the main thread and republishes each
 * content bundle through loggedOutBundleRelay.
 */
package com.instacart.client.auth.sso.facebook

import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService
import com.instacart.client.core.ensureMainThread
import com.instacart.client.country.ICCountryService
import com.instacart.client.logging.ICLog
import com.instacart.client.loggedout.ICLoggedOutFlowInfo
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICSignUpFlowStateUseCase(
    private val analyticsService: ICLoggedOutAnalyticsService,
    private val countryService: ICCountryService,
    private val loggedFlowInfoUseCase: ICLoggedOutFlowInfoUseCase
) {
    /**
     * Emitting Unit here makes the activity drop its current bundle stream and subscribe to a new
     * one.
     */
    val loadIntentRelay = PublishRelay.create<Unit>()

    /**
     * Each call builds a new mapped stream over latestFlowInfoEvents.
     */
    fun signUpBundleStream(): Observable<UCT<ICSignUpBundles>> =
        loggedFlowInfoUseCase.latestFlowInfoEvents()
            .map(ICSignUpFlowStateUseCaseSignUpBundleStreamMapper())

    /**
     * Holds the latest content bundle and replays it to each new subscriber.
     */
    val loggedOutBundleRelay = BehaviorRelay.create<ICSignUpBundles>()

    fun handleBundleEvents(event: UCT<ICSignUpBundles>) {
        // Precondition: callers must deliver events on the main thread.
        ensureMainThread()
        ICLog.d("logged out bundle event $event")

        // Loading and error events are only logged; content updates analytics and then the relay,
        // in that order.
        event.contentOrNull()?.let { bundleModel ->
            val trackingBundle = bundleModel.v3Bundle.trackingParams
            analyticsService.applyLoggedOutTrackingParams(trackingBundle)

            val currentConfiguration = bundleModel.v3Bundle.currentConfiguration
            // Only the Branch flag is passed on, along with an empty map.
            analyticsService.applyLoggedOutBundle(currentConfiguration.isBranchEnabled, mapOf())
            loggedOutBundleRelay.accept(bundleModel)
        }
    }

    // Maps the content of the flow info into sign up bundles; loading and error states pass through unchanged.
    private inner class ICSignUpFlowStateUseCaseSignUpBundleStreamMapper : Function<UCT<ICLoggedOutFlowInfo>, UCT<ICSignUpBundles>> {
        override fun apply(t: UCT<ICLoggedOutFlowInfo>): UCT<ICSignUpBundles> {
            return when (val type = t.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> {
                    val info = type.value
                    // Resolves the current country from the bundle's country list for each content
                    // event.
                    val currentCountry = countryService.parseCurrentCountryInfo(info.bundle.countries)
                    Type.Content(
                        ICSignUpBundles(
                            v3Bundle = info.bundle,
                            stylingConfig = info.stylingConfig,
                            countryInfo = currentCountry
                        )
                    )
                }
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }

    }

}
