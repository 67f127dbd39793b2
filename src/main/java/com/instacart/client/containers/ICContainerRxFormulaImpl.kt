/*
 * Implements the container state stream by building a fresh formula from the factory and feeding
 * it one input per load request. The call's arguments are folded into a single configuration that
 * every input shares. Each emitted UCT of parameters becomes that input's containerParams.
 */
package com.instacart.client.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

class ICContainerRxFormulaImpl constructor(
  private val factory: ICContainerFormula.Factory,
) : ICContainerRxFormula {

  override fun <C> state(
    loadContainerRequests: Observable<UCT<ICContainerParams<C>>>,
    createSectionProviders: (ICComputedContainer<C>) -> ICModuleSectionProviders,
    gridStrategy: ICContainerGridStrategy,
    keepScrollStateStrategy: ICContainerKeepScrollStateStrategy<C>,
    container: ICComputedContainer<C>?,
    analyticsStrategy: ICContainerAnalyticsStrategy,
    triggerViewEvents: Observable<Unit>,
    scrollToModuleEvents: Observable<ICScrollToModuleIntent>,
    onModuleFocused: (String) -> Unit,
    onTriggeredAction: (ICAction) -> Unit,
    stepChanges: Observable<String>,
    isEnabled: Boolean,
    onFlowComplete: (ICComputedContainer<*>) -> Unit,
    containerOverrides: (ICComputedContainer<C>) -> ICComputedContainer<C>,
  ): Observable<ICContainerEvent<C>> {
    // Built once per state call, so every mapped input carries this same configuration. The
    // container argument becomes cachedContainer, and isEnabled becomes shouldPreserveCurrentStep.
    val configuration = ICContainerFormula.Configuration(
      createSectionProviders = createSectionProviders,
      gridStrategy = gridStrategy,
      keepScrollStateStrategy = keepScrollStateStrategy,
      cachedContainer = container,
      analyticsStrategy = analyticsStrategy,
      triggerViewEvents = triggerViewEvents,
      scrollToModuleEvents = scrollToModuleEvents,
      stepChanges = stepChanges,
      shouldPreserveCurrentStep = isEnabled,
      containerOverrides = containerOverrides,
    )

    val formula = factory.createFormula<C>()
    // Adapts the caller's id-only callback to the formula's ICModuleFocused events by passing on
    // just moduleId.
    val moduleFocused: (ICModuleFocused) -> Unit = { onModuleFocused.invoke(it.moduleId) }
    // Each upstream UCT is mapped to an input without filtering, so the formula receives every
    // request state. A new Callbacks object is built for each event.
    return formula.toObservable(
      loadContainerRequests.map { event ->
        ICContainerFormula.Input(
          containerParams = event,
          configuration = configuration,
          callbacks = ICContainerFormula.Callbacks(
            onTriggeredAction = onTriggeredAction,
            onModuleFocused = moduleFocused,
            onFlowFinished = onFlowComplete,
          ),
        )
      }
    )
  }
}
