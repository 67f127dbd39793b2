/*
 * Turns a search key into the search screen's input by copying the key's query and tracking ids
 * and binding each user action to a route on the main router or to a toast. It also records the
 * latest non-blank query in the shared query store, both when the screen is created and on each
 * new query. The pickup-map route then resumes searching with the stored query. Most routes reuse
 * the key's autosuggest context and source, so follow-up screens keep the same search origin.
 */
package com.instacart.client.main.integrations

import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.ministoreselector.ICPostSelectionRoute
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.search.ICSearchInputFactory
import com.instacart.client.search.ICSearchKey
import com.instacart.client.search.ICSearchQueryStore
import com.instacart.client.sortfilter.ICSortFilterKey
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.toasts.ICToastManager

/**
 * The router, toast manager and query store are held only so that the callbacks built by create
 * can capture them.
 */
class ICSearchInputFactoryImpl(
    val router: ICMainRouter,
    val toastManager: ICToastManager,
    val queryStore: ICSearchQueryStore
) : ICSearchInputFactory {

    /**
     * Each returned callback runs later, when the user acts, so any value it reads from the query
     * store is the value stored at that moment, not the value stored when create ran.
     */
    override fun create(key: ICSearchKey): ICSearchFormula.Input {
        // Blank queries are not recorded, so the store keeps the last real search. For example, a
        // key query of "  " leaves an earlier "milk" in place.
        if (key.query.isNotBlank()) {
            queryStore.lastSearchQuery = key.query
        }

        // The callbacks differ in what they carry forward. The pickup-map callback resumes with
        // queryStore.lastSearchQuery rather than key.query. onNewQuery passes the key's
        // crossRetailerImpressionId, while onDisableReformulation omits it and sets
        // disableReformulation to true. The filter callback substitutes a newly constructed
        // ICSortFilterSelections when no reset selections are given. Debug info replaces null
        // property values with "-". The brand campaign route makes interactionId non-null with
        // orEmpty. The recipe route tags the launch with "search" and includes the key's original
        // query.
        return ICSearchFormula.Input(
            query = key.query,
            autosuggestImpressionId = key.autosuggestTermImpressionId,
            crossRetailerImpressionId = key.crossRetailerImpressionId,
            elevatedProductId = key.elevatedProductId,
            searchSource = key.searchSource,
            disableReformulation = key.disableReformulation,
            onShowItem = router::onItemSelected,
            onOpenAutosuggest = {
                router.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = key.autosuggestSource,
                        config = ICAutosuggestConfig(
                            initialQuery = it,
                            retailerConfig = key.autosuggestContext?.retailerConfig,
                            overrideSearchHint = key.autosuggestContext?.overrideSearchHint
                        )
                    )
                )
            },
            onNavigateToStorefront = {
                router.closeAndNavigateTo(
                    current = key,
                    new = ICAppRoute.Storefront()
                )
            },
            onNavigateToPickupMap = { path ->
                router.routeTo(
                    ICAppRoute.PickupLocationChooser(
                        pendingRoute = ICPostSelectionRoute.NavigateToSearchWithQuery(
                            query = queryStore.lastSearchQuery,
                            autosuggestSource = key.autosuggestSource
                        ),
                        path = path,
                        onCloseContract = key
                    )
                )
            },
            onRetailerClick = {
                router.routeTo(ICStoreChooserPickupContract())
            },
            onNewQuery = { query ->
                if (query.isNotBlank()) {
                    // This uses the same blank check as create. Writing to the store before
                    // routing means a later pickup-map action from this screen resumes with this
                    // query instead of the one the screen opened with.
                    queryStore.lastSearchQuery = query
                }
                router.routeTo(
                    ICAppRoute.SearchResults(
                        query = query,
                        autosuggestContext = key.autosuggestContext,
                        autosuggestSource = key.autosuggestSource,
                        autosuggestTermImpressionId = key.autosuggestTermImpressionId,
                        crossRetailerImpressionId = key.crossRetailerImpressionId
                    )
                )
            },
            onDisableReformulation = {
                router.routeTo(
                    ICAppRoute.SearchResults(
                        query = it,
                        autosuggestContext = key.autosuggestContext,
                        autosuggestSource = key.autosuggestSource,
                        autosuggestTermImpressionId = key.autosuggestTermImpressionId,
                        disableReformulation = true
                    )
                )
            },
            onFilterClick = {
                router.routeTo(
                    ICSortFilterKey(
                        requestKey = it.requestKey,
                        selections = it.selections,
                        uiInput = it.uiInput,
                        resetFilterSelection = it.resetFilterSelections ?: ICSortFilterSelections()
                    )
                )
            },
            onNavigateToSpecialRequest = { isV4, term, searchId ->
                router.routeTo(
                    ICAppRoute.SpecialRequest(isV4, term, searchId)
                )
            },
            onNavigateToContainer = {
                // Opens a browse container at the given path with the key's autosuggest context.
                router.routeTo(
                    ICAppRoute.BrowseContainer(
                        path = it,
                        autosuggestContext = key.autosuggestContext
                    )
                )
            },
            onNavigateToBrandCampaign = {
                router.routeTo(
                    ICAppRoute.BrandPagesCampaign(
                        campaignSlug = it.campaignSlug,
                        interactionId = it.interactionId.orEmpty(),
                    )
                )
            },
            onShowToast = { toastManager.showToast(it) },
            onShowDebugInfo = { router.routeTo(ICAppRoute.DebugInfo(title = it.title, properties = it.properties.mapValues { (_, value) -> value ?: "-" })) },
            onNavigateToRecipe = { event ->
                router.routeTo(
                    ICAppRoute.RecipeDetails(
                        recipeLaunchType = ICRecipeLaunchType.InternallyLaunched(
                            event.recipeId,
                            event.retailerId,
                            event.retailerInventorySessionToken,
                            false,
                            "search",
                            event.pageViewId,
                            event.recipeElementId,
                            key.query,
                        )
                    )
                )
            }
        )
    }
}
