/*
 * Renders the module tab bar of a computed container, taking the tabs from the tab navigation
 * module's data and the selected tab from formula state. The selection is set by
 * moduleFocusedEvents or by tab clicks. Each click also calls input.onModuleTabClicked as an
 * effect after the state update. Tabs stay empty until a selection exists, even when the container
 * holds tab data.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.nav.ICModuleTabNavigationData
import com.instacart.client.browse.containers.tabs.data.ICModuleTabsRenderModel
import com.instacart.client.browse.containers.tabs.view.ICModuleTabClick
import com.instacart.client.containers.ICComputedContainer
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

object ICModuleTabFormula : Formula<ICModuleTabFormula.Input, ICModuleTabFormula.State, ICModuleTabsRenderModel>() {

    class Input(
        val container: ICComputedContainer<*>,
        val moduleFocusedEvents: Observable<String>,
        val onModuleTabClicked: (ICModuleTabClick) -> Unit
    )

    data class State(
        val selectedModuleId: String? = null,
        val moduleData: ICModuleTabNavigationData? = null
    )

    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICModuleTabsRenderModel> {
        // Null when the container has no module of TYPE_MODULE_TAB_NAV; otherwise the found
        // module's data is cast to ICModuleTabNavigationData.
        val tabsData =
            input.container.findModuleOfType(ICModules.TYPE_MODULE_TAB_NAV)?.data as ICModuleTabNavigationData?
        val selectedModuleId = state.selectedModuleId
        // Both are required. The empty model ignores clicks, so only a moduleFocusedEvents
        // emission can set the first selection.
        val tabsRenderModel = if (selectedModuleId != null && tabsData != null) {
            ICModuleTabsRenderModel(
                tabsData.modules,
                selectedModuleId,
                context.eventCallback { click: ICModuleTabClick ->
                    transition(
                        state = state.copy(
                            selectedModuleId = click.moduleId,
                            moduleData = state.moduleData
                        ),
                        effects = { input.onModuleTabClicked(click) }
                    )
                }
            )
        } else {
            ICModuleTabsRenderModel(
                emptyList(),
                "",
                context.eventCallback { _: ICModuleTabClick ->
                    none()
                }
            )
        }

        return Evaluation(
            tabsRenderModel,
            context.updates {
                // For example, emitting "a" stores selectedModuleId "a", and the next evaluation
                // renders the tabs with "a" selected if tab data exists.
                onEvent(RxStream.fromObservable { input.moduleFocusedEvents }) { moduleId ->
                    transition(state.copy(
                        selectedModuleId = moduleId,
                        moduleData = state.moduleData
                    ))
                }
            }
        )
    }
}
