/*
 * Turns a computed container into a flat list of grid rows by asking the grid for a binding per
 * module, and records the row range each module produced. Those ranges drive scrolling: visible
 * modules go to the view tracker, the module with the largest visible overlap is reported as
 * focused, and scroll-to-module intents become a row index pushed through a relay held in state.
 * State also keeps the previous container, so the keep-state strategy can compare consecutive
 * containers whenever the row list changes.
 */
package com.instacart.client.containers

import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.ICModule
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.grid.ICGridPosition
import com.instacart.client.containers.grid.ICScrollToPositionTrigger
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList

class ICContainerGridFormulaNew<C>(
    val analyticsService: ICContainerAnalyticsPresenter,
    val moduleViewEventTracker: ICModuleViewEventTracker
) : Formula<ICContainerGridFormulaNew.Input<C>, ICContainerGridFormulaNew.State<C>, ICContainerGridContent>() {
    data class Input<C>(
        val container: ICComputedContainer<C>,
        val buildGrid: () -> ICContainerGrid,
        val analyticsStrategy: ICContainerAnalyticsStrategy,
        val moduleActionStrategy: ICModuleActionAnalyticsStrategy,
        val keepStateStrategy: ICContainerKeepScrollStateStrategy<C>,
        val gridStrategy: ICContainerGridStrategy,
        val scrollToModuleEvents: Observable<ICScrollToModuleIntent>,
        val onModuleActionSelected: (ICModuleActionSelected) -> Unit,
        val onModuleFocused: (ICModuleFocused) -> Unit = ICContainerGridNoOpModuleFocused
    )

    /**
     * The memo, diff and relay persist across evaluations. The same relay instance goes both to
     * the output and to the scroll-to-section transition, so triggers sent by the transition reach
     * whoever reads the content.
     */
    data class State<C>(
        val rowMemo: Memo<Boolean> = Memo(),
        val containerDiff: Diff<ICComputedContainer<C>> = Diff(),
        val scrollTriggerRelay: PublishRelay<ICScrollToPositionTrigger> = PublishRelay.create()
    )

    data class Section(
        val range: IntRange,
        val module: ICComputedModule<ICModule.Data>
    )

    class Memo<T> {
        var arguments: Array<*>? = null
        var last: T? = null

        /**
         * Returns the cached value when the new arguments are element-wise equal to the stored
         * ones; otherwise it runs the calculation and stores both result and arguments. The first
         * call always calculates because arguments start null.
         */
        inline fun memo(calculation: () -> T, vararg args: Any?): T {
            return if (arguments?.contentEquals(args) == true) {
                @Suppress("UNCHECKED_CAST")
                last ?: error("Required value was null.")
            } else {
                val calculated = calculation()
                last = calculated
                arguments = args
                calculated
            }
        }
    }

    class Diff<Type> {
        var last: Type? = null
    }

    override fun initialState(input: Input<C>): State<C> {
        return State()
    }

    override fun Snapshot<Input<C>, State<C>>.evaluate(): Evaluation<ICContainerGridContent> {
        val grid = input.buildGrid()
        val gridStrategy = input.gridStrategy
        val sectionsInOrder = LinkedList<ICContainerGridFormulaNew.Section>()
        val moduleModels = mutableListOf<Any>()
        // Headers come first, so every section range is offset by the header count: with 2 header
        // rows, the first module's rows start at index 2.
        moduleModels.addAll(gridStrategy.headers())
        input.container.currentModules.forEach { module ->
            val binding = grid.findBinding(module)
            if (binding != null) {
                val input = ICModuleInput(
                    module = module,
                    onClickAction = context.eventCallback("module action click: ${module.id}") { action: ICAction ->
                        transition(Effects {
                            analyticsService.service.trackClickActionWithStrategy(module, action, input.moduleActionStrategy)
                            input.onModuleActionSelected(ICModuleActionSelected(module, action))
                        })
                    }
                )

                // A binding that yields no rows gives an empty range such as 4 until 4. It is
                // skipped when computing visibility but is still found by scroll-to-module.
                val rowStart = moduleModels.size
                moduleModels.addAll(binding.connect(input, context))
                val rowEnd = moduleModels.size
                sectionsInOrder.add(ICContainerGridFormulaNew.Section(range = rowStart until rowEnd, module = module))
            }
        }
        // Footers are derived from all rows built so far, headers and module rows included.
        moduleModels.addAll(gridStrategy.footers(moduleModels))

        // Recomputed only when the row list differs in content from the one used at the last
        // recomputation. The first container yields true; later ones yield the keep-state
        // strategy's verdict on the previous versus the current container, which then becomes the
        // new baseline. Unchanged rows reuse the earlier result without touching the diff.
        val shouldResetState = state.rowMemo.memo({
            val diff = state.containerDiff
            val container = input.container
            val last = diff.last
            // if last is null, no need to compute anything
            val shouldReset = if (last == null) {
                true
            } else {
                input.keepStateStrategy.keepState(last, container)
            }
            diff.last = container
            shouldReset
        }, moduleModels)


        // In the scroll callback, a section is visible when its row range overlaps
        // firstVisiblePosition..lastVisiblePosition, so rows 3..7 count against a window of 5..10.
        return Evaluation(
            output = ICContainerGridContent(
                rows = moduleModels,
                keepState = shouldResetState,
                scrollTriggerRelay = state.scrollTriggerRelay,
                onScrollEvent = context.eventCallback("scroll event") { position: ICGridPosition ->
                    val visible = sectionsInOrder.filter { section ->
                        !section.range.isEmpty() && section.range.first <= position.lastVisiblePosition && section.range.last >= position.firstVisiblePosition
                    }
                    transition(Effects {
                        moduleViewEventTracker.onEvent(object : ICModuleViewEventTracker.ModuleViewEvent {
                            override fun visibleModules() = visible.map { it.module }
                        })
                        // Focus goes to the visible section with the largest overlap, scored as
                        // min of the lasts minus max of the firsts. Rows 3..7 in window 5..10
                        // score 7 - 5 = 2, and rows 8..20 score 10 - 8 = 2; on a tie, maxByOrNull
                        // keeps the earlier section.
                        visible.maxByOrNull { section ->
                            minOf(section.range.last, position.lastVisiblePosition) - maxOf(section.range.first, position.firstVisiblePosition)
                        }?.let { input.onModuleFocused(ICModuleFocused(it.module.id)) }
                    })
                }
            ),
            updates = context.updates {
                // tracking events
                onEvent(
                    ICContainerGridVoidEventStream(this@ICContainerGridFormulaNew, this),
                    ICContainerGridNoOpTransition()
                )

                // The transition captures this evaluation's sectionsInOrder and the state relay,
                // so the row indexes it sends match the rows built above.
                onEvent(
                    ICContainerGridScrollToModuleStream(this),
                    ICContainerGridScrollToSectionTransition(sectionsInOrder = sectionsInOrder, relay = state.scrollTriggerRelay)
                )
            }
        )
    }
}
