/*
 * Loads the text, art and analytics events for the Your Recipes screen through one layout query,
 * run as the operation of an ICRetryEventFormula. Input carries only the cache key passed to the
 * Apollo query. The response's your-content section is flattened into an ICYourRecipesLayout with
 * filter labels, header title, per-tab empty states and card tracking events.
 */
package com.instacart.client.yourrecipes.layout

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.yourrecipes.YourContentLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICYourRecipesLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICYourRecipesLayoutFormula.Input, ICYourRecipesLayout>() {
    /**
     * Every field is read from the your-content layout; images and tracking events may be null,
     * and a missing text field is empty.
     */
    override fun operation(input: Input): Single<ICYourRecipesLayout> {
        // Query errors are not caught here and reach the Single unchanged.
        return apolloApi
            .query(input.cacheKey, YourContentLayoutQuery())
            .map { data ->
                val content = data.viewLayout.yourContent
                // Each nullable sub-object (filters, header, content, card) is null-checked
                // separately, so one missing group blanks only its own fields.
                ICYourRecipesLayout(
                    filterAll = content.filters?.allString.orEmpty(),
                    filterPurchases = content.filters?.purchasesString.orEmpty(),
                    filterFavorites = content.filters?.favoritesString.orEmpty(),
                    headerTitle = content.header?.titleString.orEmpty(),
                    allEmptyStateTitle = content.content?.allEmptyStateTitleString.orEmpty(),
                    allEmptyStateBody = content.content?.allEmptyStateBodyString.orEmpty(),
                    allEmptyStateImage = content.content?.allEmptyStateImage?.fragments?.imageModel,
                    purchasedEmptyStateTitle = content.content?.purchasedEmptyStateTitleString.orEmpty(),
                    purchasedEmptyStateBody = content.content?.purchasedEmptyStateBodyString.orEmpty(),
                    purchasedEmptyStateImage = content.content?.purchasedEmptyStateImage?.fragments?.imageModel,
                    favoritesEmptyStateTitle = content.content?.favoritesEmptyStateTitleString.orEmpty(),
                    favoritesEmptyStateBody = content.content?.favoritesEmptyStateBodyString.orEmpty(),
                    favoritesEmptyStateImage = content.content?.favoritesEmptyStateImage?.fragments?.imageModel,
                    recipeClickEvent = content.card?.clickTrackingEvent?.fragments?.trackingEvent,
                    recipeLoadEvent = content.card?.loadTrackingEvent?.fragments?.trackingEvent,
                    recipeViewEvent = content.card?.viewTrackingEvent?.fragments?.trackingEvent
                )
            }
    }

    /**
     * The cache key is the only value that changes the query, because YourContentLayoutQuery takes
     * no arguments.
     */
    data class Input(
        val cacheKey: String
    )
}
