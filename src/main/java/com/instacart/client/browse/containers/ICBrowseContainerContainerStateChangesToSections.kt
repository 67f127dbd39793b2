package com.instacart.client.browse.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.ICActionRouterBuildAction
import com.instacart.client.actions.internal.ICInOrderActionRouter
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.action.ICStepTransitionData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Maps each computed container to grid section providers, wiring in the screen's relays, callbacks
 * and action routing for that container.
 */
internal class ICBrowseContainerContainerStateChangesToSections(
  private val formula: ICBrowseContainerFormula,
  private val input: ICBrowseContainerFormula.Input,
  private val stateStore: SharedStateStore<ICBrowseContainerState>,
  private val eventConsumer: ICBrowseContainerViewEventRelay.Consumer,
  private val moveToStepRelay: BehaviorRelay<String>,
  private val pageLoadedRelay: PublishRelay<ICComputedContainer<*>>,
  private val pathMetrics: ICPathMetrics
) : (ICComputedContainer<ICBrowseContainerContext>) -> ICModuleSectionProviders {

  override fun invoke(container: ICComputedContainer<ICBrowseContainerContext>): ICModuleSectionProviders {
    // The second configuration argument is always passed as null here.
    return formula.gridComponentFactory.createSectionProviders(
        ICContainerGridSectionFactory.Configuration(
            container,
            null,
            eventConsumer = eventConsumer,
            actionRouter = ICInOrderActionRouter(
                primaryHandler = ICActionRouterBuildAction(
                    ICActionRouter.Builder().apply {
                      // Only "step_transition" actions carrying ICStepTransitionData are handled
                      // locally; they feed the step to move to into moveToStepRelay.
                      onData("step_transition", ICStepTransitionData::class, ICBrowseContainerStepTransitionAction(ICBrowseContainerMoveToStepHandler(moveToStepRelay)))
                    }
                ),
                next = ICBrowseContainerOverrideParentActionData(
                    ICBrowseContainerBlockAction(
                        input.actionRouter,
                        container.rawContainer.path
                    ),
                    eventConsumer
                )
            ),
            itemFeatureFlags = container.params.context.itemFeatureFlags,
            itemModuleCallbacks = input.itemModuleCallbacks,
            handlePageLoaded = ICBrowseContainerPageLoadedHandler(pageLoadedRelay, container, pathMetrics),
            itemContext = input.itemContext,
            onToastMessage = input.onToastMessage,
        )
    )
  }
}
