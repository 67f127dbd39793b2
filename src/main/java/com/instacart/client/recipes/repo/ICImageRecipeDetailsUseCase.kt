package com.instacart.client.recipes.repo

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds only the API client; the mapping of query results happens in the classId 0 branch of the
 * function class.
 */
class ICImageRecipeDetailsUseCase(
    val apolloApi: ICApolloApi,
)
