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
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.toasts.ICToastManager

/**
 * Binds search callbacks to the main router and records the most recent non-blank query in the
 * shared query store.
 */
class ICSearchInputFactoryImpl(
    val router: ICMainRouter,
    val toastManager: ICToastManager,
    val queryStore: ICSearchQueryStore
) : ICSearchInputFactory {

    /**
     * A blank key query leaves the stored last query unchanged, so an empty search screen never
     * erases the previous term.
     */
    override fun create(key: ICSearchKey): ICSearchFormula.Input {
        if (key.query.isNotBlank()) {
            queryStore.lastSearchQuery = key.query
        }

        // The pickup chooser reads lastSearchQuery when tapped rather than when this input is
        // built, so it returns to search with the latest submitted query. Results reached from
        // autosuggest carry no cross-retailer impression id and set fromAutosuggest, unlike a
        // direct submission.
        return ICSearchFormula.Input(
            initialQuery = key.query,
            autosuggestTermImpressionId = key.autosuggestTermImpressionId,
            crossRetailerImpressionId = key.crossRetailerImpressionId,
            elevatedProductId = key.elevatedProductId,
            searchSource = key.searchSource,
            disableReformulation = key.disableReformulation,
            onListItemClicked = router::onItemSelected,
            onSearchToAutosuggestClicked = {
                router.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        autosuggestSource = key.autosuggestSource,
                        autosuggestConfig = ICAutosuggestConfig(
                            initialQuery = it,
                            retailerConfig = key.autosuggestContext?.retailerConfig,
                            overrideSearchHint = key.autosuggestContext?.overrideSearchHint
                        )
                    )
                )
            },
            onSearchToRetailerContainerClicked = {
                router.closeAndNavigateTo(
                    key = key,
                    route = ICAppRoute.Storefront()
                )
            },
            onPickupClicked = { path ->
                router.routeTo(
                    ICAppRoute.PickupLocationChooser(
                        postSelectionTarget = ICPostSelectionRoute.NavigateToSearchWithQuery(
                            query = queryStore.lastSearchQuery,
                            source = key.autosuggestSource
                        ),
                        source = path,
                        searchKey = key
                    )
                )
            },
            onChangePickupLocationClicked = {
                router.routeTo(ICStoreChooserPickupContract())
            },
            onSearchSubmitted = { query ->
                if (query.isNotBlank()) {
                    // Only non-blank submissions replace the stored query; blank ones still route
                    // to results with the blank query.
                    queryStore.lastSearchQuery = query
                }
                router.routeTo(
                    ICAppRoute.SearchResults(
                        query = query,
                        searchContext = key.autosuggestContext,
                        searchSource = key.autosuggestSource,
                        autosuggestTermImpressionId = key.autosuggestTermImpressionId,
                        crossRetailerImpressionId = key.crossRetailerImpressionId
                    )
                )
            },
            onAutosuggestToSearchClicked = {
                router.routeTo(
                    ICAppRoute.SearchResults(
                        query = it,
                        searchContext = key.autosuggestContext,
                        searchSource = key.autosuggestSource,
                        autosuggestTermImpressionId = key.autosuggestTermImpressionId,
                        fromAutosuggest = true
                    )
                )
            },
            onSortFilterRequested = {
                router.routeTo(
                    ICSortFilterKey(
                        requestKey = it.requestKey,
                        selections = it.selections,
                        inputs = it.uiInput,
                        resetFilterSelections = it.resetFilterSelections
                    )
                )
            },
            onSuggestSpecialRequestClicked = { requestCode, term, searchId ->
                router.routeTo(
                    ICAppRoute.SpecialRequest(requestCode, term, searchId)
                )
            },
            {
                // This positional lambda fills the parameter after the special-request callback
                // and opens a browse container at the given path with the key's autosuggest
                // context.
                router.routeTo(
                    ICAppRoute.BrowseContainer(
                        path = it,
                        autosuggestContext = key.autosuggestContext
                    )
                )
            },
            createCampaignRoterInput = {
                router.routeTo(
                    ICAppRoute.BrandPagesCampaign(
                        campaignSlug = it.campaignSlug,
                        interactionId = it.interactionId,
                    )
                )
            },
            showICToast = toastManager::showToast,
            openDebugLink = { router.routeTo(ICAppRoute.DebugInfo(title = it.title, properties = it.properties)) },
            onRecipeDetailsClicked = { event ->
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
