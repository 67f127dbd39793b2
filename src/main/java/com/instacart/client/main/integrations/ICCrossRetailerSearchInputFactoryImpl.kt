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
 * Translates cross-retailer search events into main-router navigation, mostly by closing or
 * replacing the current screen.
 */
class ICCrossRetailerSearchInputFactoryImpl(
    val router: ICMainRouter,
    val effectRelay: ICMainEffectRelay
) : ICCrossRetailerSearchInputFactory {
    /**
     * Query change and reformulation both close this screen before routing, so search screens
     * replace each other instead of stacking.
     */
    override fun create(key: ICCrossRetailerSearchKey): ICCrossRetailerSearchFormula.Input {
        return ICCrossRetailerSearchFormula.Input(
            initialQuery = key.query,
            retailerIds = key.retailerIds,
            autocompleteTermImpressionId = key.autosuggestTermImpressionId,
            enableAutocorrect = key.enableAutocorrect,
            onProductClick = { event: ICCrossRetailerSearchClickEvent ->
                effectRelay.closeKeyboard()
                val elevatedProductEvent = if (event.elevatedProductId == null) null else "cross_retailer_search_product_click"
                router.openStorefront(replaceStack = true)
                router.routeTo(
                    ICAppRoute.SearchResults(
                        query = event.query,
                        userTypedQuery = event.crossRetailerImpressionId,
                        source = ICAutosuggestSource.HOME,
                        disableReformulate = !event.enableReformulation,
                        tabIdKey = event.elevatedProductId,
                        tabIdEvent = elevatedProductEvent
                    )
                )
            },
            onQueryChanged = { newQuery ->
                router.close(key)
                router.routeTo(
                    ICAppRoute.CrossRetailerSearchResults(
                        query = newQuery,
                        retailerIds = key.retailerIds,
                        autosuggestTermImpressionId = key.autosuggestTermImpressionId,
                        enablePrimaryFocus = false,
                        autosuggestConfiguration = key.autosuggestConfiguration,
                    )
                )
            },
            onReformulate = { clearQuery ->
                val autosuggestConfig = key.autosuggestConfiguration
                val query = if (clearQuery) "" else key.query
                router.close(key)
                router.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.HOME,
                        autosuggestConfiguration = ICAutosuggestConfig(
                            searchConfig = ICAutosuggestConfig.CrossRetailerConfig(retailerIds = key.retailerIds),
                            retailerConfig = autosuggestConfig.retailerConfig,
                            prefillQuery = query,
                            overrideSearchHint = autosuggestConfig.overrideSearchHint,
                            source = autosuggestConfig.source
                        )
                    )
                )
            },
            onRecipeClick = { event: ICCrossRetailerSearchRecipeClickEvent ->
                router.routeTo(
                    ICAppRoute.RecipeDetails(
                        launchType = ICRecipeLaunchType.InternallyLaunched(
                            recipeId = event.recipeId,
                            retailerId = event.retailerId,
                            inventorySessionToken = event.retailerInventorySessionToken,
                            navigateToRetailerAfterClose = true,
                            cameFrom = "search",
                            pageViewId = event.pageViewId,
                            elementLoadId = event.elementLoadId,
                            searchTerm = key.query
                        ),
                        shouldDisplayRetailerButton = true
                    )
                )
            },
            onCart = {
                router.openStorefront(replaceStack = true)
            }
        )
    }
}
