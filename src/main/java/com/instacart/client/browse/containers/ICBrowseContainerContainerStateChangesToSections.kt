/*
 * Builds the section providers for one computed browse container by passing a grid configuration
 * to the formula's grid component factory. Section actions go to an in-order router that combines
 * two routers. The first turns step_transition data into a step id on the move-to-step relay. The
 * second wraps the input's action router with path blocking for this container's own path, then
 * with container replacement tied to the view event consumer. Item loading is reported by emitting
 * the container on the page-loaded relay.
 */
package com.instacart.client.browse.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.internal.ICInOrderActionRouter
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.action.ICStepTransitionData
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerContainerStateChangesToSections(
  private val formula: ICBrowseContainerFormula,
  private val input: ICBrowseContainerFormula.Input,
  private val stateStore: SharedStateStore<ICBrowseContainerState>,
  private val eventConsumer: ICBrowseContainerViewEventRelay.Consumer,
  private val moveToStepRelay: BehaviorRelay<String>,
  private val pageLoadedRelay: PublishRelay<ICComputedContainer<*>>,
  private val pathMetrics: ICPathMetrics
) : (ICComputedContainer<ICBrowseContainerContext>) -> ICModuleSectionProviders {

  /**
   * Each call builds fresh routers and a fresh latency callback bound to the given container, so
   * every page-loaded emission carries the container its sections came from.
   */
  override fun invoke(container: ICComputedContainer<ICBrowseContainerContext>): ICModuleSectionProviders {
    return formula.gridComponentFactory.createSectionProviders(
        ICContainerGridSectionFactory.Configuration(
            container,
            null,
            view = eventConsumer,
            actionRouter = ICInOrderActionRouter(
                ICActionRouter.Builder().apply {
                  // Only the step string is kept from the action data. Because this is a behavior
                  // relay, it also holds that step as the latest value for later subscribers.
                  onData("step_transition", ICStepTransitionData::class) { data -> moveToStepRelay.accept(data.step) }
                }.build(),
                ICContainerReplacingActionRouter(
                    ICContainerPathBlockingActionRouter(
                        input.actionRouter,
                        container.rawContainer.path
                    ),
                    eventConsumer
                )
            ),
            itemFeatureFlags = container.params.context.itemFeatureFlags,
            itemModuleCallbacks = input.itemModuleCallbacks,
            latencyCallback = object : ICItemLatencyCallback {
              // Image load results are ignored, so only the items-loaded signal reaches the
              // page-loaded relay.
              override fun onItemImageLoaded(isLoaded: Boolean) = Unit

              // The page counts as loaded once its items are.
              override fun onItemsLoaded() {
                pageLoadedRelay.accept(container)
              }
            },
            itemContext = input.itemContext,
            onToastMessage = input.onToastMessage,
        )
    )
  }
}
