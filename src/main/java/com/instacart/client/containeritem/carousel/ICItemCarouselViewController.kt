package com.instacart.client.containeritem.carousel

import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselDisplayState
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Listens to `modelRelay` for model updates, maps each model's `stateStream` into display states
 * and renders the results through the adapter.
 */
class ICItemCarouselViewController(
  internal val view: ICItemCarouselRecyclerView,
  internal val adapter: ICSimpleDelegatingAdapter
) {
  /**
   * Behavior relay replays the latest model to each new subscription, such as after the lifecycle
   * rebinds.
   */
  internal val modelRelay = BehaviorRelay.create<ICItemCarouselRenderModel>()
  internal val performanceTracking: ICItemCarouselPerformanceTracking = ICAndroidDi.getDependency(view.context, ICItemCarouselPerformanceTracking::class)
  internal var lastValue: ICItemCarouselDisplayState? = null

  init {
    view.adapter = adapter
    view.itemAnimator?.apply {
      addDuration = 150L
      removeDuration = 250L
      changeDuration = 200L
    }

    val saveStateFunc = {
      view.layoutManager?.onSaveInstanceState()
    }
    // Emissions update the adapter only while the view's lifecycle binding is active.
    view.bindToLifecycle {
      modelRelay
          .distinctUntilChanged()
          .switchMap { model ->
            model.stateStream
                .map { state -> state.items }
                .map { items -> ICItemCarouselDisplayState(model.key, items, model.listState) }

                // While subscribed, the model reads the list state through saveStateFunc; on
                // dispose the current list state is stored on the model.
                .doOnSubscribe { model.carouselStateProvider = saveStateFunc }
                .doOnDispose {
                  model.listState = saveStateFunc()
                  model.carouselStateProvider = null
                }
          }
          .distinctUntilChanged()
          .subscribe { displayState ->
            lastValue = displayState
            adapter.applyChanges(displayState.items)
          }
    }
  }
}
