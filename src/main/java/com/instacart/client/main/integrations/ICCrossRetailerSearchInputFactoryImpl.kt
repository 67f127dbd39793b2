/*
 * Maps a cross-retailer search key to its formula Input, turning each UI callback into navigation
 * on the main router. Callbacks that reopen search close this screen first and then route to a new
 * screen built from the key's retailer IDs and autosuggest config. Result and store clicks instead
 * open the storefront with the stack replaced.
 */
package com.instacart.client.main.integrations

import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchClickEvent
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchInputFactory
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchKey
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeClickEvent
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType

/**
 * The effect relay is used only to close the keyboard before leaving for a retailer's search
 * results.
 */
class ICCrossRetailerSearchInputFactoryImpl(
    val router: ICMainRouter,
    val effectRelay: ICMainEffectRelay
) : ICCrossRetailerSearchInputFactory {
    /**
     * Query, retailer IDs, impression ID and autocorrect flag are copied from the key unchanged;
     * the callbacks also capture the key for later routing.
     */
    override fun create(key: ICCrossRetailerSearchKey): ICCrossRetailerSearchFormula.Input {
        // On a retailer click, the storefront is opened with replaceStack before search results
        // are routed. searchSource is the product-click tag only when an elevated product ID
        // exists, otherwise null, and disableReformulation is the inverse of the event flag.
        // Disabling autocorrect reopens results for the new query with autocorrect false. Tapping
        // the search bar opens autosuggest with an empty query when clearQuery is true, otherwise
        // the current query. Recipe clicks leave this screen open, and a null retailer ID or
        // session token becomes an empty string.
        return ICCrossRetailerSearchFormula.Input(
            query = key.query,
            retailerIds = key.retailerIds,
            autosuggestImpressionId = key.autosuggestTermImpressionId,
            enableAutocorrect = key.enableAutocorrect,
            onRetailerSearchClicked = { event: ICCrossRetailerSearchClickEvent ->
                effectRelay.closeKeyboard()
                val elevatedProductEvent = if (event.elevatedProductId == null) null else "cross_retailer_search_product_click"
                router.openStorefront(replaceStack = true)
                router.routeTo(
                    ICAppRoute.SearchResults(
                        query = event.query,
                        crossRetailerImpressionId = event.crossRetailerImpressionId,
                        autosuggestSource = ICAutosuggestSource.HOME,
                        disableReformulation = !event.enableReformulation,
                        elevatedProductId = event.elevatedProductId,
                        searchSource = elevatedProductEvent
                    )
                )
            },
            onDisableAutocorrect = { newQuery ->
                router.close(key)
                router.routeTo(
                    ICAppRoute.CrossRetailerSearchResults(
                        query = newQuery,
                        retailerIds = key.retailerIds,
                        autosuggestTermImpressionId = key.autosuggestTermImpressionId,
                        enableAutocorrect = false,
                        autosuggestConfig = key.autosuggestConfig,
                    )
                )
            },
            onSearchBarTapped = { clearQuery ->
                val autosuggestConfig = key.autosuggestConfig
                val query = if (clearQuery) "" else key.query
                router.close(key)
                router.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.HOME,
                        config = ICAutosuggestConfig(
                            crossRetailerConfig = ICAutosuggestConfig.CrossRetailerConfig(retailerIds = key.retailerIds),
                            retailerConfig = autosuggestConfig.retailerConfig,
                            initialQuery = query,
                            overrideSearchHint = autosuggestConfig.overrideSearchHint,
                            source = autosuggestConfig.source
                        )
                    )
                )
            },
            onRecipeClicked = { event: ICCrossRetailerSearchRecipeClickEvent ->
                router.routeTo(
                    ICAppRoute.RecipeDetails(
                        recipeLaunchType = ICRecipeLaunchType.InternallyLaunched(
                            recipeId = event.recipeId,
                            retailerId = event.retailerId.orEmpty(),
                            sessionInventoryToken = event.retailerInventorySessionToken.orEmpty(),
                            isRetailerAgnostic = true,
                            source = "search",
                            sourceId = event.pageViewId,
                            sourceElementId = event.elementLoadId,
                            sourceValue = key.query
                        ),
                        redirectToStorefrontOnAddToCartAndClose = true
                    )
                )
            },
            onRetailerClicked = {
                router.openStorefront(replaceStack = true)
            }
        )
    }
}
