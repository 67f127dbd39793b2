/*
 * Turns an inspiration tab key into the input its formula needs, copying the header title and
 * search hint and supplying navigation callbacks that route through the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.inspirationtab.ICInspirationTabFormula
import com.instacart.client.inspirationtab.ICInspirationTabInputFactory
import com.instacart.client.inspirationtab.ICInspirationTabKey
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsKey
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType

/**
 * Holds only the router, so every Input it returns captures that same router in its callbacks.
 */
class ICInspirationTabInputFactoryImpl(private val router: ICMainRouter) : ICInspirationTabInputFactory {

  /**
   * A null search term becomes an empty initial query, and a null session token becomes an empty
   * inventory token. Recipe details always open with isRetailerAgnostic false and no source value,
   * so the retailer id from the event decides where the recipe is shown.
   */
  override fun create(inspirationTabKey: ICInspirationTabKey): ICInspirationTabFormula.Input {
    // Search always opens autosuggest with a cross retailer config and HOME as source, seeding the
    // query with the typed terms. Recipe selection opens details as internally launched, with the
    // page view and load ids as its source ids.
    return ICInspirationTabFormula.Input(
      headerTitle = inspirationTabKey.headerTitle,
      searchHintOverride = inspirationTabKey.searchHintOverride,
      navigateToSearch = { searchTerms ->
        router.routeTo(
          ICAppRoute.AutosuggestSearch(
            source = ICAutosuggestSource.HOME,
            config = ICAutosuggestConfig(
              ICAutosuggestConfig.CrossRetailerConfig(),
              initialQuery = searchTerms.orEmpty()
            )
          )
        )
      },
      navigateToDetails = { detailsNavigationEvent ->
        router.routeTo(
          ICRecipeDetailsKey(
            ICRecipeLaunchType.InternallyLaunched(
              recipeId = detailsNavigationEvent.recipeId,
              retailerId = detailsNavigationEvent.retailerId,
              sessionInventoryToken = detailsNavigationEvent.sessionToken.orEmpty(),
              isRetailerAgnostic = false,
              source = detailsNavigationEvent.source,
              sourceId = detailsNavigationEvent.pageViewId,
              sourceElementId = detailsNavigationEvent.sourceLoadId,
              sourceValue = null
            )
          )
        )
      }
    )
  }

}
