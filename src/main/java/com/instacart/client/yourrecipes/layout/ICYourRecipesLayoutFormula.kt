package com.instacart.client.yourrecipes.layout

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.yourrecipes.YourContentLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * Loads the server-driven labels, empty-state copy and analytics events for the recipes screen;
 * retry behaviour is inherited from ICRetryEventFormula.
 */
class ICYourRecipesLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICYourRecipesLayoutFormula.Input, ICYourRecipesLayout>() {
    /**
     * Every field is read from the ytrLayout_v1 variant; images and tracking events may be null,
     * while the text fields are required strings.
     */
    override fun operation(input: Input): Single<ICYourRecipesLayout> {
        return apolloApi
            .query(input.cacheKey, YourContentLayoutQuery())
            .map { data ->
                ICYourRecipesLayout(
                    filterAll = data.yourContentLayout.ytrLayout_v1.filterAll,
                    filterPurchases = data.yourContentLayout.ytrLayout_v1.filterPurchases,
                    filterFavorites = data.yourContentLayout.ytrLayout_v1.filterFavorites,
                    headerTitle = data.yourContentLayout.ytrLayout_v1.headerTitle,
                    allEmptyStateTitle = data.yourContentLayout.ytrLayout_v1.allEmptyStateTitle,
                    allEmptyStateBody = data.yourContentLayout.ytrLayout_v1.allEmptyStateBody,
                    allEmptyStateImage = data.yourContentLayout.ytrLayout_v1.allEmptyStateArt,
                    purchasedEmptyStateTitle = data.yourContentLayout.ytrLayout_v1.purchasedEmptyStateTitle,
                    purchasedEmptyStateBody = data.yourContentLayout.ytrLayout_v1.purchasedEmptyStateBody,
                    purchasedEmptyStateImage = data.yourContentLayout.ytrLayout_v1.purchasedEmptyStateArt,
                    favoritesEmptyStateTitle = data.yourContentLayout.ytrLayout_v1.favoritesEmptyStateTitle,
                    favoritesEmptyStateBody = data.yourContentLayout.ytrLayout_v1.favoritesEmptyStateBody,
                    favoritesEmptyStateImage = data.yourContentLayout.ytrLayout_v1.favoritesEmptyStateArt,
                    recipeClickEvent = data.yourContentLayout.ytrLayout_v1.recipeClick,
                    recipeLoadEvent = data.yourContentLayout.ytrLayout_v1.recipeLoadEvent,
                    recipeViewEvent = data.yourContentLayout.ytrLayout_v1.recipeViewEvent
                )
            }
    }

    /**
     * cacheKey is passed straight to the Apollo query, so callers sharing a key share the cached
     * layout.
     */
    data class Input(
        val cacheKey: String
    )
}
