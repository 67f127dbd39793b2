/*
 * Builds the render list for a header module that can have tabs. The list always holds a header
 * model and adds a tab layout model only when there are tabs. The formula keeps the selected tab
 * index in state, starting at 0. Picking a tab moves state to that index and, as an effect, routes
 * that tab's action through a router created from the current input.
 */
package com.instacart.client.modules.headers

import com.instacart.client.api.modules.headers.ICHeaderWithTabsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.recycler.delegate.ICTabLayoutAdapterDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICHeaderWithTabsModuleFormula(
    private val actionRouterFactory: ICModuleActionRouterFactory,
) : ICModuleFormula<ICHeaderWithTabsData, ICHeaderWithTabsModuleFormula.State>() {
    override fun initialState(input: ICComputedModule<ICHeaderWithTabsData>) = State()

    data class State(
        val selectedTabIndex: Int = 0,
    )

    override fun Snapshot<ICComputedModule<ICHeaderWithTabsData>, State>.evaluate(): Evaluation<List<Any>> {
        val router = actionRouterFactory.createRouter(input)
        val data = input.data
        val list = mutableListOf<Any>()
        list += ICHeaderForTabsAdapterDelegate.RenderModel(
            title = data.title,
            titleDarkMode = data.titleDarkMode,
            background = data.background.image,
            backgroundDarkMode = data.backgroundDarkMode.image,
        )
        // With an empty tab list no tab row is added, so the output is only the header.
        if (data.tabs.isNotEmpty()) {
            // The id is keyed by the module id. The index from the tab layout both updates state
            // and selects the action, so index 1 routes data.tabs[1].action.
            list += ICTabLayoutAdapterDelegate.RenderModel(
                id = "header-with-tabs-${input.id}",
                tabs = data.tabs.map { it.label },
                selectedIndex = state.selectedTabIndex,
                onTabSelected = context.eventCallback<Int> { index ->
                    transition(
                        state.copy(selectedTabIndex = index),
                        effects = {
                            router.route(data.tabs[index].action)
                        }
                    )
                },
            )
        }
        return Evaluation(list)
    }
}
