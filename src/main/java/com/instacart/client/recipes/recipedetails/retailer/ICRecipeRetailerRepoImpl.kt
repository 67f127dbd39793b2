/*
 * Serves recipe retailer data: retailer lists and tokens are delegated to ICRecipeRetailersRepo,
 * while recipe and ingredient availability come from Apollo queries. Both availability calls build
 * their query from the passed retailers, sending every id plus the ids whose alcoholAllowed is
 * set, and then map the response into ICRecipeAvailability. mapAvailability matches each response
 * entry back to the passed retailers by id, so the result names only retailers the caller
 * supplied.
 */
package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.recipedetails.IngredientsAvailabilityQuery
import com.instacart.client.recipedetails.RecipeAvailabilityQuery
import com.instacart.client.recipedetails.fragment.Availability
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import com.instacart.client.recipes.repo.ICRecipeRetailersRepo
import io.reactivex.rxjava3.core.Single

class ICRecipeRetailerRepoImpl(
    private val apolloApi: ICApolloApi,
    private val recipeRetailerRepo: ICRecipeRetailersRepo
) : ICRecipeRetailerRepo {

    override fun retailers(cacheKey: String, postalCode: String): Single<List<ICRecipeRetailer>> =
        recipeRetailerRepo.fetch(cacheKey, postalCode)

    override fun token(cacheKey: String, postalCode: String, retailerId: String): Single<ICRecipeRetailerToken> =
        recipeRetailerRepo.fetchRetailerToken(cacheKey, postalCode, retailerId)

    override fun recipeAvailability(
        cacheKey: String,
        recipeId: String,
        zoneId: String,
        retailers: List<ICRecipeRetailer>
    ): Single<ICRecipeAvailability> {
        // The alcohol-browsable ids are a subset of retailerIds, taken from each retailer's
        // alcoholAllowed flag.
        val query = RecipeAvailabilityQuery(
            recipeId = recipeId,
            zoneId = zoneId,
            retailerIds = retailers.map { it.id },
            alcoholBrowsableRetailerIds = retailers.filter { it.alcoholAllowed }.map { it.id }
        )
        // A response without recipeAvailability makes the Single fail with NoSuchElementException,
        // because RxJava turns an exception thrown inside map into an error.
        return apolloApi.query(cacheKey, query).map { data ->
            val recipeAvailability = data.recipeAvailability ?: throw NoSuchElementException("No availability for recipe $recipeId")
            // mapNotNull drops entries whose retailer id is not in the passed list, so
            // availability can be shorter than the response list.
            ICRecipeAvailability(
                recipeAvailabilityLabel = recipeAvailability.viewSection.recipeAvailabilityString,
                availability = recipeAvailability.availabilities.mapNotNull { mapAvailability(it.fragments.availability, retailers) }
            )
        }
    }

    override fun ingredientsAvailability(
        cacheKey: String,
        ingredients: List<String>,
        zoneId: String,
        postalCode: String,
        retailers: List<ICRecipeRetailer>
    ): Single<ICRecipeAvailability> {
        // Same shape as the recipe query, but keyed on ingredient names and also sending the
        // postal code.
        val query = IngredientsAvailabilityQuery(
            ingredients = ingredients,
            zoneId = zoneId,
            postalCode = postalCode,
            retailerIds = retailers.map { it.id },
            alcoholBrowsableRetailerIds = retailers.filter { it.alcoholAllowed }.map { it.id }
        )
        return apolloApi.query(cacheKey, query).map { data ->
            val ingredientsAvailability = data.ingredientsAvailability ?: throw NoSuchElementException("No availability for the ingredients")
            // This label is read from availabilityString, whereas the recipe query uses
            // recipeAvailabilityString.
            ICRecipeAvailability(
                recipeAvailabilityLabel = ingredientsAvailability.viewSection.availabilityString,
                availability = ingredientsAvailability.availabilities.mapNotNull { mapAvailability(it.fragments.availability, retailers) }
            )
        }
    }

    /**
     * Runs a linear search for each entry, so n entries over m retailers cost up to n×m
     * comparisons. A null sortPosition becomes 0, so an entry with no position sorts alongside an
     * explicit position 0.
     */
    fun mapAvailability(
        availability: Availability,
        retailers: List<ICRecipeRetailer>,
    ): ICAvailability? {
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
