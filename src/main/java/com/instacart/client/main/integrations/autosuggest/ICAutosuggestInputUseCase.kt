/*
 * Builds the autosuggest formula's input, turning each user event into navigation and side effects
 * on the main router, effect relay and toast manager. createInput captures source and config in
 * lambdas, so search and browse routes it opens carry an autosuggest context built from that
 * config's search hint and retailer config. Container selections close all search and browse
 * screens before routing. A retailer change opens the storefront with no follow-up action. A
 * cross-retailer container instead hands its search results route to changeRetailer as the action
 * to perform.
 */
package com.instacart.client.main.integrations.autosuggest

import com.instacart.client.ICMainNavigationEvent
import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestContext
import com.instacart.client.autosuggest.ICAutosuggestFormula
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.autosuggest.ICSearchCartActionInput
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.browse.containers.isSearchContainerPath
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.organisms.ICNavigationIcon

/**
 * Holds the three collaborators shared by every callback that createInput builds; it keeps no
 * state of its own.
 */
class ICAutosuggestInputUseCase(
    val effectRelay: ICMainEffectRelay,
    val router: ICMainRouter,
    val toastManager: ICToastManager
) {
    /**
     * Defaults give a back icon, the default browse container config and closing search before
     * cross-retailer results. Each call returns a new input with fresh lambdas bound to these
     * arguments.
     */
    fun createInput(
        source: ICAutosuggestSource,
        config: ICAutosuggestConfig,
        browseContainerConfig: ICBrowseContainerScreenConfig = ICBrowseContainerScreenConfig.DEFAULT,
        onCloseSearch: () -> Unit,
        openKeyboardConfiguration: ICAutosuggestFormula.OpenKeyboardConfiguration?,
        icon: ICNavigationIcon? = ICNavigationIcon.BACK,
        closeSearchBeforeNavigatingToSearchResults: Boolean = true
    ): ICAutosuggestFormula.Input {
        // Errors from the formula are shown only as toasts through the toast manager.
        return ICAutosuggestFormula.Input(
            source = source,
            config = config,
            navigationIcon = icon,
            keyboardConfiguration = openKeyboardConfiguration,
            onError = { toastManager.showToast(it) },
            onBrowseContainerSelected = { event ->
                if (isSearchContainerPath(event.container.path) && event.v4Results) {
                    // Only a container whose path is a search path and whose event has v4Results
                    // reaches this branch. It becomes a search results route with the container
                    // title as the query. Closing comes before routeTo, so the new route is
                    // requested after search and browse screens are closed.
                    router.close(ICMainNavigationEvent.CloseAllSearchAndBrowse)
                    router.routeTo(
                        ICAppRoute.SearchResults(
                            query = event.container.title,
                            autosuggestContext = ICAutosuggestContext(
                                overrideSearchHint = config.overrideSearchHint,
                                retailerConfig = config.retailerConfig
                            ),
                            autosuggestSource = source,
                            autosuggestTermImpressionId = event.termImpressionId,
                        )
                    )
                } else {
                    // Every other container, including a search path without v4Results, ends up
                    // here.
                    router.close(ICMainNavigationEvent.CloseAllSearchAndBrowse)
                    // browseContainerConfig passes through to the browse container route, so the
                    // caller's settings such as cart enablement carry over to that screen.
                    router.routeTo(
                        ICAppRoute.BrowseContainer(
                            container = event.container,
                            config = browseContainerConfig,
                            context = ICAutosuggestContext(
                                overrideSearchHint = config.overrideSearchHint,
                                retailerConfig = config.retailerConfig
                            )
                        )
                    )
                }
            },
            onChangeRetailerSelected = { retailerId ->
                effectRelay.closeKeyboard()
                effectRelay.changeRetailer(retailerId, null)
                router.openStorefront()
            },
            onCloseSearch = onCloseSearch,
            cartActionInput = if (browseContainerConfig.isCartEnabled) {
                // The cart action first closes search through the caller's callback, then toggles
                // the cart open.
                ICSearchCartActionInput(
                    onSelected = {
                        onCloseSearch()
                        effectRelay.toggleCart(true)
                    }
                )
            } else {
                // When browseContainerConfig disables the cart, no cart action is offered.
                null
            },
            onChooseRetailer = {
                router.routeTo(ICStoreChooserPickupContract())
            },
            onCrossRetailerContainerSelected = { navEvent ->
                effectRelay.closeKeyboard()
                router.close(ICMainNavigationEvent.CloseAllSearchAndBrowse)
                router.openStorefront()
                effectRelay.changeRetailer(
                    retailerId = navEvent.retailerId,
                    performAction = ICNavigationAction(
                        route = ICAppRoute.SearchResults(
                            query = navEvent.term,
                            autosuggestContext = ICAutosuggestContext(
                                overrideSearchHint = config.overrideSearchHint,
                                retailerConfig = config.retailerConfig
                            ),
                            autosuggestSource = source,
                            autosuggestTermImpressionId = navEvent.autosuggestTermImpressionId
                        )
                    )
                )
            },
            onCrossRetailerSearchEvent = { navEvent ->
                if (closeSearchBeforeNavigatingToSearchResults) {
                    // Skipped when the caller passes false. The routing below then runs with
                    // search still open. That route reads the impression id from the tracking
                    // params key and receives the whole autosuggest config instead of a context.
                    onCloseSearch()
                }
                router.routeTo(
                    ICAppRoute.CrossRetailerSearchResults(
                        query = navEvent.term,
                        retailerIds = navEvent.retailerIds,
                        autosuggestTermImpressionId = navEvent.trackingParams.getString("autocomplete_term_impression_id"),
                        autosuggestConfig = config
                    )
                )
            }
        )
    }
}
