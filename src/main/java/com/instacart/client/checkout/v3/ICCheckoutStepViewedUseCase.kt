/*
 * Sends analytics "view" events for checkout rows as their positions are bound on screen. observe
 * pairs the latest state with the latest span map, and StepViewedEffect re-subscribes to the
 * position stream for each pair. Each position is matched to the row whose span starts there, and
 * step, placement or module, and undeliverable-address views are then tracked for that row.
 * Repeats are suppressed through the viewedStepIds and viewedKeys sets on the analytics service,
 * whose add returns false for an entry already present. The returned Observable emits no items and
 * is subscribed only for these side effects.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.modules.ICModule
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.models.ICIdentifiable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Currently we only track module viewedness by tracking row viewedness.
 *
 * [bindPositionStream] is for tracking row viewedness.
 */
class ICCheckoutStepViewedUseCase(
    private val analyticsService: ICCheckoutAnalyticsService
) {

  fun observe(
      formulaStream: Observable<ICCheckoutState>,
      bindPositionStream: Observable<Int>,
      stepSpansListStream: Observable<Map<String, ICCheckoutSpan>>
  ): Observable<Any> {
    // combineLatest waits until both the state stream and the span stream have emitted, then emits
    // again on each change of either one.
    return Observable.combineLatest(
        formulaStream,
        stepSpansListStream,
        BiFunction { state: ICCheckoutState, stepSpans: Map<String, ICCheckoutSpan> -> state to stepSpans }
    )
        .switchMap(
            StepViewedEffect(bindPositionStream, this)
        )
  }

  // Finds the row whose span starts at the bound position and tracks its view events
  private fun trackRowViewed(state: ICCheckoutState, stepSpans: Map<String, ICCheckoutSpan>, position: Int) {
    // Only a span starting exactly at the position counts. With spans {"a" starting at 0, "b"
    // starting at 3}, position 3 finds "b", and position 4 tracks nothing.
    val entry = stepSpans.entries.firstOrNull { it.value.startIndex == position } ?: return
    val row = state.rows.firstOrNull { it.id == entry.key } ?: return
    trackStepViewed(row)
    // The row counts as expanded only when its id equals state.expandedStepId.
    trackPlacementOrModuleViewed(row, row.id == state.expandedStepId)
    trackUndeliverableAddressViewed(row)
  }

  private fun trackStepViewed(row: ICIdentifiable) {
    val step = row as? ICCheckoutStep<*, *>
    if (step != null) {
      // add is true only on the first bind of this id, so repeated binds do not re-send "view".
      if (analyticsService.viewedStepIds.add(step.id)) {
        analyticsService.trackStepEvent(step, "view")
      }
    }
  }

  private fun trackPlacementOrModuleViewed(row: ICIdentifiable, isExpanded: Boolean) {
    // Express placement views here and in the totals branch have no dedup set, so each bind of the
    // row tracks them again. A step row that is not expanded still goes through the branches
    // below.
    if (row is ICCheckoutStep<*, *> && isExpanded) {
      if (row is ICCheckoutStep.DeliveryOption) {
        val expressPlacement = row.module.expressPlacement
        if (expressPlacement != null) {
          analyticsService.trackExpressPlacementView(row.module.trackingParams, expressPlacement)
        }
      }
    } else if (row is ICCheckoutTotalsState) {
      val expressPlacement = row.module.expressPlacement
      if (expressPlacement != null) {
        analyticsService.trackExpressPlacementView(row.module.trackingParams, expressPlacement)
      }
    } else if (row is ICModule) {
      val module: ICModule = row
      // Modules share viewedStepIds with steps, so a module and a step with the same id are
      // tracked only once between them.
      if (analyticsService.viewedStepIds.add(module.id)) {
        val data = module.data
        if (data != null) {
          analyticsService.trackModuleEvent(data, "view")
        }
      }
    }
  }

  private fun trackUndeliverableAddressViewed(row: ICIdentifiable) {
    val trackable = (row as? ICCheckoutStep.Address)?.module?.undeliverableAddressErrorAction?.data ?: return
    // The suffix keeps these entries apart from other keys in viewedKeys. For example, row id
    // "addr" gives "addr_undeliverable_address_error".
    val key = row.id + "_undeliverable_address_error"
    if (analyticsService.viewedKeys.add(key)) {
      // When no "view" name exists, the key stays recorded, so later binds do not try again.
      val eventName = trackable.trackingEventNames["view"]
      if (eventName != null) {
        val params = analyticsService.buildParams().all
        analyticsService.analyticsService.track(analyticsService.buildEventName(eventName, params), params)
      }
    }
  }

  class StepViewedEffect(
      private val bindPositionStream: Observable<Int>,
      private val useCase: ICCheckoutStepViewedUseCase
  ) : Function<Pair<ICCheckoutState, Map<String, ICCheckoutSpan>>, ObservableSource<Any>> {

    override fun apply(pair: Pair<ICCheckoutState, Map<String, ICCheckoutSpan>>): ObservableSource<Any> {
      val state = pair.first
      val stepSpans = pair.second

      // Each new state/span pair subscribes to the position stream again, and the earlier
      // subscription is disposed, so a bound position is checked only against the latest state.
      return bindPositionStream.subscribeOn(Schedulers.io())
          .flatMap { position ->
            useCase.trackRowViewed(state, stepSpans, position)
            // The inner stream is empty, so nothing reaches the output and tracking is its only
            // effect.
            Observable.empty<Any>()
          }
    }
  }
}
