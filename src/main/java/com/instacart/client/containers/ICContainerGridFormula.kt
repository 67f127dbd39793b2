/*
 * Turns a computed container into a flat list of grid rows: it builds one section binding per
 * module, collects each section's latest item snapshot, and joins them between the grid strategy's
 * headers and footers. When the input changes, the bindings are rebuilt only if the container
 * differs, and snapshots whose binding keys survive are carried over. Each evaluation subscribes
 * to every section's item stream, and each emission stores that snapshot in state, which leads to
 * a new evaluation. Output stays empty until every current section has reported; only then does
 * the formula also listen to the scroll stream's module-focus events.
 */
package com.instacart.client.containers

import arrow.core.Option
import arrow.core.toOption
import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICGridPosition
import com.instacart.client.containers.grid.ICModuleSectionPositions
import com.instacart.client.containers.grid.ICModuleSectionSnapshot
import com.instacart.client.containers.grid.ICScrollToPositionTrigger
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.modules.sections.ICModuleSectionBinding
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICModuleSectionUtils
import com.instacart.client.modules.sections.ICStateful
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList

/**
 * scrollStream is used in two directions: evaluate pushes grid positions into it and subscribes to
 * the focus events it produces.
 */
class ICContainerGridFormula<C>(
    val gridSnapshotStream: zzvj,
    val gridRenderModelFactory: ICContainerGridRenderModelFactory,
    val scrollStream: ICContainerScrollStream
) : Formula<ICContainerGridFormula.Input<C>, ICContainerGridFormula.State<C>, Option<ICContainerGridContent>>() {

    /**
     * createSectionProviders is called again for each new container, both in initialState and in
     * onInputChanged.
     */
    data class Input<C>(
        val container: ICComputedContainer<C>,
        val createSectionProviders: (ICComputedContainer<C>) -> ICModuleSectionProviders,
        val analyticsStrategy: ICContainerAnalyticsStrategy,
        val keepStateStrategy: ICContainerKeepScrollStateStrategy<C>,
        val gridStrategy: ICContainerGridStrategy,
        val prefetchStrategy: ICContainerPrefetchStrategy,
        val scrollToModuleEvents: Observable<ICScrollToModuleIntent>,
        val onModuleFocused: (ICModuleFocused) -> Unit
    )

    /**
     * moduleStateMap holds one snapshot per binding key; the grid is only built once its size
     * equals the size of moduleSections.
     */
    data class State<C>(
        val moduleSections: List<ICModuleSectionBinding>,
        val moduleStateMap: Map<Any, ICModuleSectionSnapshot>,
        val containerDiff: Diff<ICComputedContainer<C>>
    )

    /**
     * Remembers the last value seen between evaluations.
     */
    class Diff<Type> {
        /**
         * data-class copy keeps the same Diff reference, so this value carries over across state
         * copies and evaluations without a transition.
         */
        var last: Type? = null
    }

    /**
     * The snapshot map starts empty, so the first evaluations return an empty Option until every
     * section has emitted.
     */
    override fun initialState(input: Input<C>): State<C> {
        return State(
            moduleSections = ICModuleSectionUtils.createModuleSections(
                providers = input.createSectionProviders(input.container),
                container = input.container
            ),
            moduleStateMap = emptyMap(),
            containerDiff = Diff()
        )
    }

    override fun onInputChanged(oldInput: Input<C>, input: Input<C>, state: State<C>): State<C> {
        var new = state
        // A new Input whose container compares equal keeps the existing bindings, so their item
        // subscriptions are not restarted.
        if (oldInput.container != input.container) {
            val newModuleSections = ICModuleSectionUtils.createModuleSections(
                providers = input.createSectionProviders(input.container),
                container = input.container
            )
            // retain state
            val newModuleStates = newModuleSections
                .mapNotNull { binding -> state.moduleStateMap[binding.key]?.let { binding.key to it } }
                .toMap()
            // For example, if the old keys A, B and C had snapshots and the new sections are B and
            // D, the map becomes {B}: its size of 1 differs from 2, so the grid stays empty until
            // D emits.
            new = state.copy(
                moduleSections = newModuleSections,
                moduleStateMap = newModuleStates
            )
        }
        return new
    }

    override fun Snapshot<Input<C>, State<C>>.evaluate(): Evaluation<Option<ICContainerGridContent>> {
        val content = run {
            val sections = state.moduleSections
            // The map only gains keys through the section events below, one per current binding,
            // so equal sizes mean every section has reported.
            if (state.moduleStateMap.size != sections.size) {
                // once all module stateMap are collected, we will proceed
                Option.empty()
            } else {
                // preserve correct ordering
                val moduleStates = sections
                    .mapNotNull { binding ->
                        state.moduleStateMap[binding.key]
                    }

                // flatten
                val gridStrategy = input.gridStrategy
                val content = ArrayList<Any>()
                // Keys here are the matching layout or type objects, and values are the items of
                // modules that were routed away from the visible rows.
                val mutableAnalyticsEvents = mutableMapOf<Any, MutableList<Any>>()

                // Headers come first, so section ranges are offset by the header count; with 2
                // headers, a first module with 3 items covers rows 2..4.
                content.addAll(gridStrategy.headers())

                val sectionsInOrder = LinkedList<Pair<IntRange, ICModuleSectionBinding>>()

                // Sections are flattened in binding order, which keeps row positions stable for
                // scrolling and position lookup.
                moduleStates.forEach { state ->
                    // associate module
                    val start = content.size

                    // If a module matches both a layout filter and a type filter, its items are
                    // recorded under both keys.
                    val layout = state.binding.module.module.layouts
                        .firstOrNull { gridStrategy.filterLayout(it) }
                        ?.also { layout ->
                            mutableAnalyticsEvents.getOrPut(layout) { mutableListOf() }.addAll(state.items)
                        }
                    val typ = state.binding.module.module.types
                        .firstOrNull { gridStrategy.filterType(it) }
                        ?.also { typ ->
                            mutableAnalyticsEvents.getOrPut(typ) { mutableListOf() }.addAll(state.items)
                        }

                    // Only modules that match neither filter become visible rows; a module with no
                    // items gets an empty range such as 5..4.
                    if (layout == null && typ == null) {
                        content.addAll(state.items)
                        sectionsInOrder.add(start .. content.size - 1 to state.binding)
                    }
                }
                // Footers get the rows built so far, so they can depend on what was added.
                content.addAll(gridStrategy.footers(content))
                val sectionPositions = ICModuleSectionPositions(sectionsInOrder)

                val diff = state.containerDiff

                val container = input.container

                // This is true on the first evaluation, or when the strategy's keepState returns
                // true for the previous and current container.
                val isNewSession = (diff.last == null) || input.keepStateStrategy.keepState(
                    diff.last!!,
                    container
                )

                // This runs inside evaluate rather than in a transition, so the next evaluation
                // compares against this container.
                diff.last = container

                // A scroll intent is mapped to the first row of the first section whose module id
                // matches; an unknown id emits nothing.
                ICContainerGridContent(
                    rows = content,
                    analyticsEvents = mutableAnalyticsEvents,
                    keepState = isNewSession,
                    scrollToPositionEvents = input.scrollToModuleEvents
                        .flatMap { event ->
                            sectionPositions.sectionsInOrder
                                .firstOrNull { (_, binding) -> binding.module.id == event.moduleId }
                                ?.let { (position, _) ->
                                    ICScrollToPositionTrigger(position.first)
                                }
                                ?.let { Observable.just(it) }
                                ?: Observable.empty()
                        },
                    onScrollEvent = context.eventCallback { gridPosition: ICGridPosition ->
                        transition {
                            // This runs as a transition side effect with no state change; it
                            // passes the current sections and their row ranges along with the
                            // scrolled position.
                            scrollStream.onGridPosition(sections, sectionPositions, gridPosition)
                        }
                    },
                    stateHoisters = sections
                        .asSequence()
                        .map { it.section }
                        .filterIsInstance<ICStateful>()
                        .toList()
                ).toOption()
            }
        }
        return Evaluation(
            content,
            context.updates {
                // update module id state if available
                state.moduleSections.forEach { binding ->
                    val key = binding.key
                    // For each emission, the binding's snapshot is added to or replaced in the
                    // state map, which leads to a new evaluation.
                    events(object : RxStream<ICModuleSectionSnapshot> {
                        // Keyed by the binding's key and its section: the same subscription is kept
                        // across evaluations, and a section rebuilt for a changed container is
                        // subscribed anew.
                        override fun key(): Any = key to binding.section

                        override fun observable(): Observable<ICModuleSectionSnapshot> {
                            return binding.section.items.map { items -> ICModuleSectionSnapshot(binding, items) }
                        }
                    }) { sectionSnapshot ->
                        val moduleStateMap = state.moduleStateMap + (binding.key to sectionSnapshot)
                        transition(state.copy(moduleStateMap = moduleStateMap))
                    }
                }

                // Focus events are only consumed once rows exist, so the analytics and prefetch
                // strategies never see an unbuilt grid.
                if (content.isDefined()) {
                    events(
                        scrollStream.events(
                            analyticsStrategy = input.analyticsStrategy,
                            prefetchStrategy = input.prefetchStrategy
                        )
                    ) { module: ICModuleFocused ->
                        transition {
                            // Each focused module is handed to the caller's callback; this
                            // formula's state does not change.
                            input.onModuleFocused(module)
                        }
                    }
                }
            }
        )
    }

}
