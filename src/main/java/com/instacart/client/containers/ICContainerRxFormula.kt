/*
 * Declares one generic entry point that turns a stream of container load requests, each wrapped in
 * UCT, into a stream of ICContainerEvent values.
 */
package com.instacart.client.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICContainerRxFormula {
  /**
   * Only loadContainerRequests and createSectionProviders are required. Every other argument falls
   * back to a default strategy, an empty stream, a no-op callback, null, false or the identity
   * override, so callers pass only what they change.
   */
  fun <C> state(
    loadContainerRequests: Observable<UCT<ICContainerParams<C>>>,
    createSectionProviders: (ICComputedContainer<C>) -> ICModuleSectionProviders,
    gridStrategy: ICContainerGridStrategy = ICContainerGridStrategy.default(),
    keepScrollStateStrategy: ICContainerKeepScrollStateStrategy<C> = ICContainerKeepScrollStateStrategy.default(),
    container: ICComputedContainer<C>? = null,
    analyticsStrategy: ICContainerAnalyticsStrategy = ICContainerAnalyticsStrategy.Default(),
    triggerViewEvents: Observable<Unit> = Observable.empty(),
    scrollToModuleEvents: Observable<ICScrollToModuleIntent> = Observable.empty(),
    onModuleFocused: (String) -> Unit = {},
    onTriggeredAction: (ICAction) -> Unit = {},
    stepChanges: Observable<String> = Observable.empty(),
    isEnabled: Boolean = false,
    onFlowComplete: (ICComputedContainer<*>) -> Unit = {},
    containerOverrides: (ICComputedContainer<C>) -> ICComputedContainer<C> = { it },
  ): Observable<ICContainerEvent<C>>
}
