/*
 * Builds the quick search screen's stream. create first assembles an ICQuickSearchFormula from
 * services on the main component, with a row factory and module formula nested inside it. It then
 * passes that formula and an Input of callbacks to R.layout.toObservable. Those callbacks turn
 * screen events into router navigation, modal emissions or a cart refresh. The contract's
 * key.context goes to the module formula, the main formula, the item detail flags and each browse
 * config, so every screen opened from here gets the same item context.
 */
package com.instacart.client.main.integrations

import com.instacart.client.api.ICQueryParams
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestContext
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.quicksearch.ICQuickSearchAnalytics
import com.instacart.client.quicksearch.ICQuickSearchContract
import com.instacart.client.quicksearch.ICQuickSearchFormula
import com.instacart.client.quicksearch.ICQuickSearchModuleFormula
import com.instacart.client.quicksearch.ICQuickSearchRowFactory
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable
import arrow.core.Some

class ICQuickSearchIntegration : Integration<ICMainComponent, ICQuickSearchContract, Any>() {
    override fun create(component: ICMainComponent, key: ICQuickSearchContract): Observable<out Any> {
        val formula = ICQuickSearchFormula(
            component.loggedInContainerFormula(),
            ICQuickSearchRowFactory(component.context(), ICQuickSearchModuleFormula(
                component.containerGridColumnConfig(),
                component.itemGridSectionRowFactory(),
                component.itemRowFactory(),
                component.generalRowFactory(),
                component.itemAddToOrderActionFactory(),
                key.context
            )),
            component.sendRequestUseCase(),
            component.resourceLocator(),
            component.dataDependenciesFirebase(),
            ICQuickSearchAnalytics(component.containerAnalyticsService()),
            component.toastManager(),
            component.orderV2Repo(),
            key.context
        )
        // The router is fetched once here and captured by most callbacks below, while the
        // autosuggest callback calls mainRouter() again itself.
        val router = component.mainRouter()
        return R.layout.toObservable(formula, ICQuickSearchFormula.Input(
            key.containerPath,
            { selection ->
                if (selection is ICItemViewSelection.ItemSelection) {
                    // Reached only for ItemSelection; any other ICItemViewSelection case falls
                    // through without navigating. The trailing false is passed unchanged to
                    // ICAppRoute.Item.
                    router.routeTo(ICAppRoute.Item(
                        selection,
                        ICItemDetailFlags(itemContext = key.context),
                        false
                    ))
                }
            },
            { event ->
                // Order-change containers close quick search instead of opening a browse screen.
                if (event.container.path.contains("next_gen/order_changes/")) {
                    // The router is given the contract key itself, so the close targets the entry
                    // registered under this key.
                    router.close(key)
                } else {
                    // Any other path opens a browse screen for the event's container, paired with
                    // an autosuggest context built from the event's search hint and retailer
                    // config.
                    router.routeTo(ICAppRoute.BrowseContainer(
                        event.container,
                        generateBrowseScreenConfig(key.context, event.browseContainerBaseQueryParams),
                        ICAutosuggestContext(
                            event.overrideSearchHint,
                            event.retailerConfig
                        )
                    ))
                }
            },
            {
                // Each modal from the formula is wrapped in Some before it reaches modalRelay, so
                // the relay carries optional values.
                router.modalRelay.accept(Some(it))
            },
            { event ->
                component.mainRouter().routeTo(ICAppRoute.AutosuggestSearch(
                    ICAutosuggestSource.ORDER,
                    ICAutosuggestConfig(
                        retailerConfig = event.retailerConfig,
                        overrideSearchHint = event.overrideSearchHint
                    ),
                    generateBrowseScreenConfig(key.context, event.browseContainerBaseQueryParams)
                ))
            },
            {
                // This callback takes no event data and only asks the cart service for a forced
                // refresh.
                component.cartService().forceRefresh()
            }
        ))
    }

    /**
     * Shared by the browse and autosuggest routes, so both get the same three fixed positional
     * flags along with the given query params and item context.
     */
    private fun generateBrowseScreenConfig(itemContext: ICItemContext, params: ICQueryParams): ICBrowseContainerScreenConfig {
        return ICBrowseContainerScreenConfig(false, true, false, params, itemContext = itemContext)
    }
}
