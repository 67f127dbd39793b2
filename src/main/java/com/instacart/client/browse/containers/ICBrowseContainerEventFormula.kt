/*
 * Produces container events for a browse screen by chaining two child formulas on each evaluation.
 * The query-params formula turns the path stream and the sort, filter and clear-filter events into
 * container params, and those params feed the container formula. The container formula is
 * configured with browse-specific strategies: scroll state is kept only while the container key is
 * unchanged, search containers skip top prefetch, and a margin footer is appended. Module-focus
 * events are routed through a transition, so the caller's callback runs as a side effect.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.browse.containers.header.ICClearSearchFilters
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICContainerGridStrategy
import com.instacart.client.containers.ICContainerKeepScrollStateStrategy
import com.instacart.client.containers.ICContainerPrefetchStrategy
import com.instacart.client.containers.ICScrollToModuleIntent
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.modules.footer.ICBrowseFooterRow
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.sort.ICSortOptionRow
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import io.reactivex.rxjava3.core.Observable

/**
 * Combines the browse container query params with the container formula and emits container events.
 */
class ICBrowseContainerEventFormula(
    containerFormulaFactory: ICContainerFormula.Factory,
    val gridStrategy: GridStrategy,
    val browseContainerQueryParamsFormula: ICBrowseContainerQueryParamsFormula
) : StatelessFormula<ICBrowseContainerEventFormula.Input, ICContainerEvent<ICBrowseContainerContext>>() {

    /**
     * Created once per formula instance and reused across evaluations, so the configuration
     * receives the same strategy object every time.
     */
    private val scrollStateStrategy = ScrollStateStrategy()
    /**
     * Typed to ICBrowseContainerContext, so computed containers and emitted events carry the
     * browse context.
     */
    private val containerFormula = containerFormulaFactory.createFormula<ICBrowseContainerContext>()

    /**
     * Streams and callbacks supplied by the screen: the streams feed the child formulas, and the
     * callbacks receive focus and action notifications.
     */
    data class Input(
        val containerPathStream: Observable<String>,
        val baseQueryParams: ICQueryParams,
        val createSectionProviders: (ICComputedContainer<ICBrowseContainerContext>) -> ICModuleSectionProviders,
        val analyticsStrategy: ICContainerAnalyticsStrategy,
        val scrollToModuleEvents: Observable<ICScrollToModuleIntent>,
        val onModuleFocused: (String) -> Unit,
        val onTriggeredAction: (ICAction) -> Unit,
        val stepChanges: Observable<String>,
        val onSortOptionClick: Observable<ICSortOptionRow.Click>,
        val onFiltersSaved: Observable<ICSaveFilterSelection>,
        val clearSearchFilters: Observable<ICClearSearchFilters>
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICContainerEvent<ICBrowseContainerContext>> {
        // Its output becomes the containerParams handed to the container formula below, so path,
        // sort and filter changes reach the container request only through this child.
        val queryParams = context.child(
            browseContainerQueryParamsFormula,
            ICBrowseContainerQueryParamsFormula.Input(
                containerPathStream = input.containerPathStream,
                baseQueryParams = input.baseQueryParams,
                onSortOptionClick = input.onSortOptionClick,
                onFiltersSaved = input.onFiltersSaved,
                clearSearchFilters = input.clearSearchFilters
            )
        )

        return Evaluation(
            output = context.child(
                containerFormula,
                ICContainerFormula.Input(
                    containerParams = queryParams,
                    configuration = ICContainerFormula.Configuration(
                        createSectionProviders = input.createSectionProviders,
                        gridStrategy = gridStrategy,
                        keepScrollStateStrategy = scrollStateStrategy,
                        analyticsStrategy = input.analyticsStrategy,
                        prefetchStrategy = object : ICContainerPrefetchStrategy {
                            // Picks the top prefetch count per container from its raw path: a path
                            // accepted by isSearchContainerPath yields 0, and any other path
                            // yields 4.
                            override fun prefetchAtTopCount(container: ICComputedContainer<*>): Int {
                                val containerPath = container.rawContainer.path

                                return if (isSearchContainerPath(containerPath)) {
                                    // No prefetch at the top for search containers
                                    0
                                } else {
                                    4
                                }
                            }
                        },
                        scrollToModuleEvents = input.scrollToModuleEvents,
                        stepChanges = input.stepChanges
                    ),
                    callbacks = ICContainerFormula.Callbacks(
                        onTriggeredAction = input.onTriggeredAction,
                        onModuleFocused = context.onEvent<ICModuleFocused> {
                            // Wraps the focus callback as a formula event, so the caller's
                            // onModuleFocused runs inside a transition and receives only the
                            // module id.
                            transition { input.onModuleFocused(it.moduleId) }
                        }
                    )
                )
            )
        )
    }

    class ScrollStateStrategy : ICContainerKeepScrollStateStrategy<ICBrowseContainerContext> {
        /**
         * Keys are compared with ==, so equality follows the key type's equals; any difference
         * means the previous scroll state is not kept.
         */
        override fun keepState(
            prev: ICComputedContainer<ICBrowseContainerContext>,
            next: ICComputedContainer<ICBrowseContainerContext>
        ): Boolean {
            // Keep state only if the container key is the same
            return prev.key == next.key
        }
    }

    /**
     * Adds a 16dp margin as footer unless there are no modules or the last one is already a browse footer row.
     */
    class GridStrategy(private val generalRowFactory: ICGeneralRowFactory) : ICContainerGridStrategy {
        override fun footers(modules: List<Any>): List<Any> {
            // For example, an empty list or one ending in ICBrowseFooterRow gets no footer, while
            // a list of modules a and b gets one 16dp margin row.
            if (modules.isEmpty() || modules.last() is ICBrowseFooterRow) {
                return emptyList()
            } else {
                return listOf(generalRowFactory.createMarginOfDp(16f))
            }
        }
    }
}
