/*
 * Turns the optional layout into a row of three filter pills and tracks which recipe tab is
 * selected. The selected tab is seeded from Input.initialTab in initialState, and after that only
 * a pill callback changes it. Each evaluation rebuilds the pills from the current state and marks
 * the one whose tab matches. The output always carries selectedTab, even when the layout is null
 * and no row is produced.
 */
package com.instacart.client.yourrecipes.listfilter

import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.client.yourrecipes.layout.ICYourRecipesLayout
import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICRecipeListFilterFormula : Formula<ICRecipeListFilterFormula.Input, ICRecipeListFilterFormula.State, ICRecipeListFilterFormula.Output>() {

    data class Input(
        val viewLayout: ICYourRecipesLayout?,
        val initialTab: ICYourRecipesTab,
    )

    data class State(
        val selectedTab: ICYourRecipesTab,
    )

    data class Output(
        val row: PillsContainer.RenderModel?,
        val selectedTab: ICYourRecipesTab,
    )

    override fun initialState(input: Input): State {
        return State(input.initialTab)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        // Destructuring takes only the first component, so initialTab is not read here and has no
        // effect after the initial state.
        val (viewLayout) = input
        return Evaluation(
            output = Output(
                row = if (viewLayout == null) null else {
                    // mapOf keeps insertion order, so the pills are always listed All, Purchased,
                    // Favorites.
                    val tabToPillNameMap = mapOf(
                        ICYourRecipesTab.All to viewLayout.filterAll,
                        ICYourRecipesTab.Purchased to viewLayout.filterPurchases,
                        ICYourRecipesTab.Favorites to viewLayout.filterFavorites,
                    )
                    // The title is left blank and there is no sheet action; if the selected tab
                    // were missing from the map, the label would fall back to an empty string.
                    PillsContainer.RenderModel(
                        pills = tabToPillNameMap.map { (tab, name) ->
                            Pill.RenderModel(
                                name = name,
                                isSelected = state.selectedTab == tab,
                                // Keyed by tab so each pill gets its own callback
                                onPillSelected = context.callback(tab) {
                                    // Tapping the pill that is already selected returns none(), so
                                    // the state stays the same.
                                    if (tab != state.selectedTab) {
                                        transition(State(tab))
                                    } else none()
                                }
                            )
                        },
                        title = "",
                        selectedPillLabel = tabToPillNameMap[state.selectedTab] ?: "",
                        onOpenSheetTap = null
                    )
                },
                selectedTab = state.selectedTab,
            )
        )
    }
}
