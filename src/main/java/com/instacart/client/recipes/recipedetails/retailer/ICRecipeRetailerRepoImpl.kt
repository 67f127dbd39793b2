package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.recipedetails.fragment.Availability
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.repo.ICRecipeRetailersRepo

class ICRecipeRetailerRepoImpl(
    private val apolloApi: ICApolloApi,
    private val recipeRetailerRepo: ICRecipeRetailersRepo
) : ICRecipeRetailerRepo {

    /**
     * Joins an availability entry to its loaded retailer by id.
     */
    fun mapAvailability(
        availability: Availability,
        retailers: List<ICRecipeRetailer>,
    ): ICAvailability? {
        // Returns null when the retailer id is not in the list, so callers should drop such
        // entries.
        return retailers.find { it.id == availability.retailerId }
            ?.let { retailer ->
                ICAvailability(
                    retailer = retailer,
                    recipeAvailable = availability.recipeAvailable,
                    countMissingIngredients = availability.countMissingIngredients,
                    sortPosition = availability.sortPosition ?: 0,
                    missingIngredientsLabel = availability.viewSection.missingIngredientsString
                )
            }
    }
}
