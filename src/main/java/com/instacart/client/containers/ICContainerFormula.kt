/*
 * Defines the contract for a formula that turns container parameters and a configuration into
 * ICContainerEvent values, with a caller-chosen extras type. A caller builds an Input from the
 * container parameters, a Configuration of strategies and event streams, an optional grid builder
 * and a Callbacks set. Every Configuration and Callbacks field has a default, so an Input needs
 * only the parameters and a Configuration. Factory gives callers a formula for any extras type.
 */
package com.instacart.client.containers

import androidx.collection.ArrayMap

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.IFormula
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICContainerFormula<ContainerExtras> : IFormula<ICContainerFormula.Input<ContainerExtras>, ICContainerEvent<ContainerExtras>> {
    interface Factory {
        fun <ContainerExtras> createFormula(): ICContainerFormula<ContainerExtras>
    }

    /**
     * buildGrid defaults to null, and callbacks defaults to a Callbacks whose handlers all do
     * nothing.
     */
    class Input<ContainerExtras>(
        val containerParams: UCT<ICContainerParams<ContainerExtras>>,
        val configuration: Configuration<ContainerExtras>,
        val buildGrid: (() -> ICContainerGrid)? = null,
        val callbacks: Callbacks = Callbacks()
    )

    /**
     * Each handler defaults to an empty lambda, so a caller overrides only the events it handles.
     * As a data class, two Callbacks compare equal only when they hold the same lambda instances.
     */
    data class Callbacks(
        val onTriggeredAction: (ICAction) -> Unit = {},
        val onModuleActionSelected: (ICModuleActionSelected) -> Unit = {},
        val onModuleFocused: (ICModuleFocused) -> Unit = {},
        val onFlowFinished: (ICComputedContainer<*>) -> Unit = {}
    )

    /**
     * Every field has a default. The observables are empty and emit nothing, strategies come from
     * their default() or Default() factories, and there is no cached container. containerOverrides
     * returns its input unchanged.
     */
    class Configuration<ContainerExtras>(
        val createSectionProviders: (ICComputedContainer<ContainerExtras>) -> ICModuleSectionProviders = EMPTY_SECTIONS,
        val gridStrategy: ICContainerGridStrategy = ICContainerGridStrategy.default(),
        val keepScrollStateStrategy: ICContainerKeepScrollStateStrategy<ContainerExtras> = ICContainerKeepScrollStateStrategy.default(),
        val cachedContainer: ICComputedContainer<ContainerExtras>? = null,
        val analyticsStrategy: ICContainerAnalyticsStrategy = ICContainerAnalyticsStrategy.Default(),
        val triggerViewEvents: Observable<Unit> = Observable.empty(),
        val moduleActionStrategy: ICModuleActionAnalyticsStrategy = ICModuleActionAnalyticsStrategy.Default(),
        val prefetchStrategy: ICContainerPrefetchStrategy = ICContainerPrefetchStrategy.default(),
        val scrollToModuleEvents: Observable<ICScrollToModuleIntent> = Observable.empty(),
        val stepChanges: Observable<String> = Observable.empty(),
        val shouldPreserveCurrentStep: Boolean = false,
        val containerOverrides: (ICComputedContainer<ContainerExtras>) -> ICComputedContainer<ContainerExtras> = { input -> input }
    )

    companion object {
        // Ignores the container and builds section providers over a new empty ArrayMap on every
        // call, so no map is shared between calls.
        val EMPTY_SECTIONS: (ICComputedContainer<*>) -> ICModuleSectionProviders = { _ -> ICModuleSectionProviders(ArrayMap()) }
    }
}
