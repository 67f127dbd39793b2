/*
 * Converts GraphQL responses from the Apollo API into recipe models for a single set, the list of
 * sets, themes and spotlight recipes. Each method sends one query under the caller's cache key and
 * reshapes the response inside a map on the returned Single. Missing or null parts of a response
 * become empty results or dropped items rather than errors. The class holds no state of its own
 * beyond the injected API.
 */
package com.instacart.client.recipes.repo

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.recipes.domain.RecipeSetQuery
import com.instacart.client.recipes.domain.RecipeSetsQuery
import com.instacart.client.recipes.domain.RecipeThemesQuery
import com.instacart.client.recipes.domain.SpotlightRecipesQuery
import com.instacart.client.recipes.model.ICRecipeCollections
import com.instacart.client.recipes.model.ICRecipeSet
import com.instacart.client.recipes.model.ICSpotlightRecipe
import io.reactivex.rxjava3.core.Single

class ICRecipeCollectionsRepoImpl(
    private val apolloApi: ICApolloApi
) : ICRecipeCollectionsRepo {

    /**
     * Builds one recipe set from a RecipeSetQuery that carries only the set id and the inventory
     * token. If the response has no recipe set, this returns ICRecipeSet.EMPTY_SET and the Single
     * still succeeds.
     */
    override fun recipeSet(
        cacheKey: String,
        setId: String,
        retailerInventoryToken: String,
        limit: Int
    ): Single<ICRecipeSet> {
        return apolloApi.query(
            cacheKey,
            RecipeSetQuery(
                setId = setId,
                retailerInventorySessionToken = retailerInventoryToken
            )
        ).map { response ->
            response.recipeSet.let { recipeSet ->
                if (recipeSet == null) {
                    ICRecipeSet.EMPTY_SET
                } else {
                    ICRecipeSet(
                        id = recipeSet.id,
                        recipes = recipeSet.recipes.mapNotNull {
                            // Cards whose conversion returns null are left out, so the recipes
                            // list can be shorter than the list in the response.
                            it.fragments.recipeCardData.asICRecipeCardData()
                        },
                        title = recipeSet.viewSection.titleString,
                        viewAllText = recipeSet.viewSection.viewAllString
                    )
                }
            }
        }
    }

    /**
     * The limit is sent wrapped in Input.optional. A null recipeSets list maps to an empty list,
     * and each set keeps only its id and title.
     */
    override fun recipeSets(
        cacheKey: String,
        retailerInventoryToken: String,
        limit: Int
    ): Single<List<ICRecipeCollections.Set>> {
        return apolloApi.query(
            cacheKey,
            RecipeSetsQuery(
                retailerInventorySessionToken = retailerInventoryToken,
                limit = Input.optional(limit)
            )
        ).map { response ->
            response.recipeSets?.map {
                ICRecipeCollections.Set(
                    id = it.id,
                    title = it.viewSection.titleString
                )
            } ?: emptyList()
        }
    }

    /**
     * Themes map one to one, but inside each theme any collection without a tile image is skipped
     * by the labelled return out of mapNotNull. A theme can therefore end up with an empty
     * collections list. For example, three collections where one lacks an image give two.
     */
    override fun recipeThemes(
        cacheKey: String,
        retailerInventoryToken: String
    ): Single<List<ICRecipeCollections.Theme>> {
        return apolloApi.query(
            cacheKey,
            RecipeThemesQuery(retailerInventorySessionToken = retailerInventoryToken)
        ).map { response ->
            response.recipeThemes.map { theme ->
                ICRecipeCollections.Theme(
                    id = theme.id,
                    title = theme.viewSection.titleString,
                    collections = theme.collections.mapNotNull { collection ->
                        ICRecipeCollections.Theme.Collection(
                            id = collection.id,
                            title = collection.viewSection.titleString,
                            tileImage = collection.viewSection.tileImage?.fragments?.imageModel
                                ?: return@mapNotNull null
                        )
                    },
                    tileVariant = theme.viewSection.recipeTabTileVariant,
                )
            }
        }
    }

    /**
     * Either trendingRecipes or its recipes list being null gives an empty list.
     */
    override fun spotlightRecipes(
        cacheKey: String,
        retailerInventoryToken: String
    ): Single<List<ICSpotlightRecipe>> {
        return apolloApi.query(
            cacheKey,
            SpotlightRecipesQuery(
                retailerInventorySessionToken = retailerInventoryToken
            )
        ).map { response ->
            response.trendingRecipes?.recipes?.mapNotNull {
                // Items whose spotlight conversion returns null are dropped rather than failing
                // the list.
                it.fragments.spotlightData.asICSpotlightRecipe()
            } ?: emptyList()
        }
    }
}
