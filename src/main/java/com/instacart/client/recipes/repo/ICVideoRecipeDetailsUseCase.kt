package com.instacart.client.recipes.repo

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds an Apollo API but exposes no members, so it performs no queries.
 */
class ICVideoRecipeDetailsUseCase(
    val apolloApi: ICApolloApi
) {
}
