/*
 * Turns reports of visible modules into view-tracking calls, so a module is tracked when it
 * becomes visible rather than on every scroll. onEvent only pushes into a relay, and nothing is
 * tracked unless the observable from events() is subscribed. That stream reads the visible list on
 * the computation scheduler and drops repeated lists. On the main scheduler it tracks modules
 * missing from previouslyVisible according to the strategy, then stores the new list. The returned
 * observable never emits and exists only to be subscribed.
 */
package com.instacart.client.browse.containers

import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICModuleViewEventTracker(
    private val analyticsService: ICContainerAnalyticsPresenter,
    private val schedulers: ICAppSchedulers
) {
  private val eventRelay = PublishRelay.create<ModuleViewEvent>()
  /**
   * Shared by every subscription to events(). For example, [A, B] followed by [B, C] tracks only
   * C.
   */
  private var previouslyVisible = listOf<ICComputedModule<ICModule.Data>>()

  /**
   * The modules visible after a scroll; those that were not visible before get a view event.
   */
  fun onEvent(event: ModuleViewEvent) {
    eventRelay.accept(event)
  }

  interface ModuleViewEvent {
    fun visibleModules(): List<ICComputedModule<ICModule.Data>>
  }

  fun events(strategy: ICContainerAnalyticsStrategy): Observable<Unit> {
    return eventRelay
        .observeOn(schedulers.computation)
        .map { event ->
          event.visibleModules()
        }
        .distinctUntilChanged()
        .observeOn(schedulers.main)
        .doOnNext { modules ->
          // Only track modules that were not visible before
          modules
              .filterNot { it in previouslyVisible }
              .forEach { module ->
                when (strategy) {
                  is ICContainerAnalyticsStrategy.Default -> analyticsService.service.trackViewModule(module, strategy.extraParams)
                  is ICContainerAnalyticsStrategy.Runtime -> analyticsService.service.trackViewModule(module, strategy.extraParamsGenerator())
                  // With Ignore nothing is tracked, but previouslyVisible is still replaced below.
                  ICContainerAnalyticsStrategy.Ignore -> Unit
                  is ICContainerAnalyticsStrategy.Custom -> strategy.trackViewModuleEvent(module)
                }
              }
          // The list is replaced rather than merged, so a module that scrolls out and back in is
          // tracked again.
          previouslyVisible = modules
        }
        .flatMap { Observable.empty<Unit>() }
  }
}
