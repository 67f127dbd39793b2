/*
 * Fetches recipe data through the Apollo API using the caller's cache key and maps each GraphQL
 * response into card models. Cards for which asICRecipeCardData returns null are dropped by
 * mapNotNull, so they do not fail the list. Related sets are queried only for image recipe ids,
 * and any other id resolves at once to an empty list with no query.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.logging.ICLog
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.domain.RecipesQuery
import com.instacart.client.recipes.domain.RelatedRecipeSetsQuery
import com.instacart.client.recipes.domain.TrendingRecipesQuery
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.client.recipes.model.ICRelatedRecipeSet
import io.reactivex.rxjava3.core.Single

class ICRecipeCardsRepoImpl(
    private val apolloApi: ICApolloApi
) : ICRecipeCardsRepo {

    override fun recipes(cacheKey: String, ids: List<String>): Single<ICRecipeCardList> {
        val query = RecipesQuery(recipeIds = ids)

        return apolloApi.query(cacheKey, query)
            .map { data ->
                ICRecipeCardList(
                    data.recipes.mapNotNull { it.fragments.recipeCardData.asICRecipeCardData() }
                )
            }
    }

    override fun trendingRecipes(cacheKey: String, retailerInventoryToken: String): Single<ICRecipeCardList> {
        val query = TrendingRecipesQuery(retailerInventoryToken)

        return apolloApi.query(cacheKey, query)
            .map { data ->
                val trendingRecipesTrackingProperties = data.trendingRecipes?.viewSection?.trackingProperties?.value ?: emptyMap()
                ICRecipeCardList(
                    cards = data.trendingRecipes?.recipes?.mapNotNull { it.fragments.recipeCardData.asICRecipeCardData(trendingRecipesTrackingProperties) } ?: emptyList(),
                    trackingProperties = trendingRecipesTrackingProperties.filterValues { it != null } as Map<String, Any>
                )
            }
    }

    override fun relatedRecipeSets(cacheKey: String, recipeId: ICRecipeId, retailerInventoryToken: String, limit: Int): Single<List<ICRelatedRecipeSet>> {
        // Unsupported ids are logged at debug level and succeed with an empty list, so subscribers
        // see no error.
        if (recipeId !is ICRecipeId.ImageRecipeId) {
            ICLog.d("$recipeId not supported for related recipes.")
            return Single.just(emptyList())
        }

        val query = RelatedRecipeSetsQuery(
            limitPerSet = limit,
            recipeId = recipeId.value,
            retailerInventorySessionToken = retailerInventoryToken
        )

        // A missing relatedRecipeSets or sets yields an empty list. A set whose cards all map to
        // null is still kept, with an empty recipes list and its relationshipId and title.
        return apolloApi.query(cacheKey, query)
            .map { payload ->
                payload.relatedRecipeSets?.sets?.map { set ->
                    ICRelatedRecipeSet(
                        recipes = set.recipes.mapNotNull { it.fragments.recipeCardData.asICRecipeCardData() },
                        relationshipId = set.relationshipId,
                        titleString = set.viewSection.titleString
                    )
                } ?: emptyList()
            }
    }
}
