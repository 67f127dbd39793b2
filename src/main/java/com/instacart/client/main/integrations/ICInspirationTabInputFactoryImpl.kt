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
 * Maps an inspiration tab key into formula input, turning search and recipe selection callbacks
 * into main router navigation.
 */
class ICInspirationTabInputFactoryImpl(private val router: ICMainRouter) : ICInspirationTabInputFactory {

  /**
   * Header title and search hint override pass straight through from the key; only the callbacks
   * add behaviour.
   */
  override fun create(inspirationTabKey: ICInspirationTabKey): ICInspirationTabFormula.Input {
    // Search always opens autosuggest with a cross retailer config and HOME as source, seeding the
    // query with the typed terms. Recipe selection opens details as internally launched, forcing
    // add to list visible and passing no analytics event.
    return ICInspirationTabFormula.Input(
      headerTitle = inspirationTabKey.headerTitle,
      searchHintOverride = inspirationTabKey.searchHintOverride,
      onSearch = { searchTerms ->
        router.routeTo(
          ICAppRoute.AutosuggestSearch(
            source = ICAutosuggestSource.HOME,
            config = ICAutosuggestConfig(
              ICAutosuggestConfig.CrossRetailerConfig(),
              initialQuery = searchTerms
            )
          )
        )
      },
      onRecipeSelected = { detailsNavigationEvent ->
        router.routeTo(
          ICRecipeDetailsKey(
            ICRecipeLaunchType.InternallyLaunched(
              recipeId = detailsNavigationEvent.recipeId,
              retailerId = detailsNavigationEvent.retailerId,
              sessionToken = detailsNavigationEvent.sessionToken,
              addToListVisibility = true,
              source = detailsNavigationEvent.source,
              analyticsEvent = null,
              sourceLoadId = detailsNavigationEvent.sourceLoadId,
              pageViewId = detailsNavigationEvent.pageViewId
            )
          )
        )
      }
    )
  }

}
