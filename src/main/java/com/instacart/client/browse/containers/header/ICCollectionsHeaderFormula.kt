/*
 * Turns a computed container into an optional collections header model. It finds the tab actions
 * module and the hero browse header module, then builds a tab bar model from the tab labels and
 * the initially selected tab. Without tab navigation data the result is empty, even if a hero
 * header exists. A tab click looks up that tab's action, hands its navigate-to-container data to
 * the input callback and reports the click to the analytics service. It keeps no state and
 * rebuilds the model from the current input on each evaluation.
 */
package com.instacart.client.browse.containers.header

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.headers.ICHeroBrowseHeaderData
import com.instacart.client.api.modules.nav.ICTabNavigationData
import com.instacart.client.browse.containers.tabs.data.ICCollectionsHeaderRenderModel
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.recycler.delegate.ICTabLayoutAdapterDelegate
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICCollectionsHeaderFormula(
    private val analytics: ICContainerAnalyticsService
) : StatelessFormula<ICCollectionsHeaderFormula.Input, Option<ICCollectionsHeaderRenderModel>>() {

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Option<ICCollectionsHeaderRenderModel>> {
        val tabModule = input.container
            .findModuleOfType(ICModules.TYPE_TAB_ACTIONS)
        // The cast yields null only when the module or its data is missing; data of another type
        // would throw a ClassCastException.
        val tabNavigationData = tabModule?.data as ICTabNavigationData?

        val heroBrowseHeader = input.container
            .findModuleOfType(ICModules.TYPE_HERO_BROWSE_HEADER)
            ?.data as ICHeroBrowseHeaderData?

        val selectedTabId = tabNavigationData
            ?.labelActions
            ?.find { it.id == tabNavigationData.initialSelection }?.id

        // When no label action's id matches initialSelection, selectedTabId is null, indexOfFirst
        // gives -1 as the selected index and the model's selectedTabId becomes an empty string.
        // Example: actions with ids a and b and initialSelection b give index 1 and id b.
        val model = tabNavigationData?.let {
            ICCollectionsHeaderRenderModel(
                tabs = ICTabLayoutAdapterDelegate.RenderModel(
                    "collection-tabs",
                    it.labelActions.map { tabAction -> tabAction.label },
                    it.labelActions.indexOfFirst { tabAction -> tabAction.id == selectedTabId },
                    0,
                    context.eventCallback { position: Int ->
                        transition {
                            // The position indexes labelActions directly, so the tab order must
                            // match the label list built above.
                            val action = it.labelActions[position].action
                            // Each tab action's data must be ICNavigateToContainerData for this
                            // cast to succeed.
                            input.onCollectionTabClick(action.data as ICNavigateToContainerData)
                            analytics.trackClickAction(tabModule, action)
                        }
                    }
                ),
                selectedTabId = selectedTabId ?: "",
                heroHeader = heroBrowseHeader
            )
        }
        // toOption maps a null model to None and a built model to Some.
        return Evaluation(model.toOption())
    }

    /**
     * container is read on each evaluation; onCollectionTabClick receives the navigation data of
     * the tapped tab.
     */
    class Input(
        val container: ICComputedContainer<*>,
        val onCollectionTabClick: (ICNavigateToContainerData) -> Unit
    )
}
