/*
 * Produces a stream of load, content and error events for the logged-in configuration by running a
 * state loop over State. Bundle results, country changes, deeplink resolutions and app-open events
 * are merged into one reducer stream. The loop sends effects into a relay, and each FetchBundle
 * effect starts a fetch whose results feed back in as bundle events. A fetch joins the V3 initial
 * bundle with the V4 feature flags. Only states that carry an event are emitted, and an event
 * equal to the one before it is dropped.
 */
package com.instacart.client.configuration

import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCountryChangeEventSource
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFetchedSideEffects
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFormula
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StateLoop
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCE
import io.reactivex.rxjava3.core.Observable

class ICLoggedInConfigurationUseCase(
  private val fetchV3InitialBundleUseCase: ICFetchInitialBundleUseCase,
  private val v4FeatureFlagsFormula: ICV4GlobalFeatureFlagsFormula,
  private val v4FeatureFlagsSideEffects: ICV4GlobalFeatureFlagsFetchedSideEffects,
  private val schedulers: ICAppSchedulers,
  private val appOpenStatusEventProducer: ICAppOpenStatusEventProducer,
  private val countryEventSource: ICCountryChangeEventSource
) {
  private val reducers = ICLoggedInAppConfigurationReducers()

  fun configurationEventStream(resolveDeeplink: Observable<ICResolveDeeplinkEffect>): Observable<UCE<ICInitialLoggedInConfig, ICRetryableException>> {
    // Closes the cycle: the loop's onEffect pushes into this relay, and the relay drives the fetch
    // stream that feeds the loop.
    val effectRelay = PublishRelay.create<ICInitialBundleEffect>()
    // switchMap disposes any in-flight fetch when a newer FetchBundle arrives, so reducers only
    // see results for the latest parameters.
    val fetchBundleEvents = effectRelay
        .ofType(ICInitialBundleEffect.FetchBundle::class.java)
        .switchMap { fetchInitialBundleEvents(it) }

    // Any of these four sources can advance the state, and they are handled in arrival order.
    val events = fetchBundleEvents.map(reducers::bundleEvent)
        .mergeWith(countryEventSource.countryChangedEvents()
            .map { reducers.countryChangedEvent() }
        )
        .mergeWith(resolveDeeplink
            .map(reducers::resolveDeeplinkEvent)
        )
        .mergeWith(
            appOpenStatusEventProducer.events().map(reducers::appOpened)
        )

    val loop = StateLoop(
        initialState = State(),
        reducers = events,
        onEffect = effectRelay::accept
    )
    // A state whose event is still null, such as the initial State(), produces nothing downstream.
    val loopStates = loop.createLoop()
    return loopStates
        .flatMap({ state -> state.event?.let { Observable.just(it) } ?: Observable.empty() })
        .distinctUntilChanged()
  }

  /**
   * combineLatest waits until both the bundle and the flags have emitted once, then re-emits
   * whenever either changes, so a later flag update rebuilds the config from the last bundle
   * event.
   */
  private fun fetchInitialBundleEvents(params: ICInitialBundleEffect.FetchBundle) = Observable
      .combineLatest(
          ICLceUtils.fromRetryableSingle { fetchV3InitialBundleUseCase.fetchInitialBundle(
              params.deeplinkPath,
              params.retailerId,
              params.retailerSlug,
              params.zipCode
          ) },
          v4FeatureFlagsFormula.toObservable()
              .observeOn(schedulers.io)
              .doOnNext { output -> output.event.contentOrNull()?.let { v4FeatureFlagsSideEffects.invokeEffectsFor(it) } }
              .observeOn(schedulers.main),
          { bundleEvent, output ->
            combineEvents(bundleEvent, output.event)
          }
      )

  // Errors win over loading; the config is only built once both sources have content.
  private fun combineEvents(
      bundleEvent: UCE<ICV3InitialLoggedInConfigData, ICRetryableException>,
      featureFlagsEvent: UCE<ICV4FeatureFlags, ICRetryableException>
  ): UCE<ICInitialLoggedInConfig, ICRetryableException> {
    // The bundle is checked first, so a bundle error wins even when the flags also failed.
    val bundleType = bundleEvent.asLceType()
    if (bundleType is Type.Error) {
      // An error holds no content, so it can be reused as the combined type through an unchecked
      // cast.
      @Suppress("UNCHECKED_CAST")
      return bundleType as UCE<ICInitialLoggedInConfig, ICRetryableException>
    }
    // Only unit loading or content may reach the merge below; any other state throws.
    if (bundleType !is Type.Loading.UnitType && bundleType !is Type.Content) {
      throw IllegalStateException("this should not happen: $bundleType")
    }

    val featureFlagsType = featureFlagsEvent.asLceType()
    if (featureFlagsType is Type.Error) {
      @Suppress("UNCHECKED_CAST")
      return featureFlagsType as UCE<ICInitialLoggedInConfig, ICRetryableException>
    }
    if (featureFlagsType !is Type.Loading.UnitType && featureFlagsType !is Type.Content) {
      throw IllegalStateException("this should not happen: $featureFlagsType")
    }

    // Bundle loading takes priority over flag loading, and content is built only when both sides
    // have content.
    val combined: UC<ICInitialLoggedInConfig> = when {
      bundleType is Type.Loading.UnitType -> bundleType
      featureFlagsType is Type.Loading.UnitType -> featureFlagsType
      bundleType is Type.Content && featureFlagsType is Type.Content -> {
        val data = bundleType.value as ICV3InitialLoggedInConfigData
        val ff = featureFlagsType.value as ICV4FeatureFlags
        Type.Content(ICInitialLoggedInConfig(data, ICV4InitialLoggedInConfigData(featureFlags = ff)))
      }
      else -> throw IllegalStateException("this should not happen: $bundleType")
    }
    return combined.asUCE()
  }

  /**
   * The loop state that the reducers rebuild; its event is what configurationEventStream emits.
   */
  data class State(
      val event: UCE<ICInitialLoggedInConfig, ICRetryableException>? = null,
      val config: ICInitialLoggedInConfig? = null
  )
}
