/*
 * Turns an optional filter layout into a row of pills, keeping only expansion as state. With no
 * layout it yields a skeleton; otherwise it shows a leading all pill, then the first
 * maxCollapsedFilters filters, or maxExpandedFilters once expanded, and, while collapsed with
 * filters left over, a trailing more pill. Filter taps report the id through onSelected; the more
 * pill expands the list and then asks the host to scroll to top.
 */
package com.instacart.client.categorysurface.filters

import arrow.core.Either
import com.instacart.client.categorysurface.delegates.ICPillsFlexLayoutRenderModel
import com.instacart.client.categorysurface.delegates.ICPillsFlexLayoutSkeletonRenderModel
import com.instacart.client.core.func.into
import com.instacart.design.icon.Icon
import com.instacart.design.selectors.Pill
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICCategorySurfaceFiltersFormula : Formula<ICCategorySurfaceFiltersFormula.Input, ICCategorySurfaceFiltersFormula.State, ICPillsFlexLayoutRenderModel>() {
    data class Input(
        val filterLayout: ICCategorySurfaceFilterLayout?,
        val selectedFilterId: String?,
        val onSelected: (String) -> Unit,
        val scrollToTop: () -> Unit
    )

    /**
     * initialState ignores the input, so expansion changes only through the more pill.
     */
    data class State(val expanded: Boolean = false)

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPillsFlexLayoutRenderModel> {
        val snapshot = this
        /**
         * Example: 10 filters, maxCollapsedFilters 4, collapsed gives all plus 4 filters plus
         * more, 6 pills; expanded with maxExpandedFilters 8 gives all plus 8. take throws on a
         * negative count, so both maxima must be zero or more.
         */
        val displayItems = snapshot.input.filterLayout?.let { layout ->
            val displayItems = (if (snapshot.state.expanded) layout.filters.take(layout.maxExpandedFilters) else layout.filters.take(layout.maxCollapsedFilters))
                .map { filterLayout ->
                    Pill.RenderModel(
                        name = filterLayout.name,
                        isSelected = snapshot.input.selectedFilterId == filterLayout.id,
                        onPillSelected = into(filterLayout.id, snapshot.input.onSelected)
                    )
                }
                .takeIf {
                    // With no filter pills the all and more pills are dropped too, so the result
                    // is an empty list, not the skeleton.
                    it.isNotEmpty()
                }
                ?.toMutableList()
                ?.apply {
                    // An empty filter id stands for "all"
                    add(
                        index = 0,
                        element = Pill.RenderModel(
                            name = layout.allString,
                            isSelected = snapshot.input.selectedFilterId == "",
                            onPillSelected = into("", snapshot.input.onSelected)
                        )
                    )

                    // Checks the full filter count, not the displayed one, so a layout whose
                    // filters all fit gets no more pill.
                    if (!snapshot.state.expanded && layout.filters.size > layout.maxCollapsedFilters) {
                        add(
                            Pill.RenderModel(
                                name = layout.moreString,
                                isSelected = false,
                                trailingIcon = Pill.RenderModel.TrailingIcon(Icon.CHEVRON_DOWN, sizeDp = 14),
                                onPillSelected = snapshot.context.callback {
                                    // state and input come from the callback's receiver at tap
                                    // time, so the toggle flips the current value and scrollToTop
                                    // runs as this transition's effect.
                                    transition(
                                        state = state.copy(expanded = !state.expanded),
                                        effects = { input.scrollToTop() }
                                    )
                                }
                            )
                        )
                    }
                }
            displayItems ?: emptyList()
        }
        /**
         * Right carries the pills, possibly none; Left appears only when the layout is null.
         */
        val filterItems = displayItems?.let { Either.Right(it) }
            ?: Either.Left(ICPillsFlexLayoutSkeletonRenderModel)
        val renderModel = ICPillsFlexLayoutRenderModel(
            pills = filterItems
        )
        return Evaluation(
            renderModel,
        )
    }
}
