package com.instacart.client.recipes.recipedetails.share

import com.instacart.client.configuration.ICApiUrlInterface

/**
 * Share links point at the API server the app is configured for.
 */
class ICRecipeShareUrlFactoryImpl(
    private val apiUrlInterface: ICApiUrlInterface
) : ICRecipeShareUrlFactory {

    override fun create(relativeUrl: String): String = apiUrlInterface.getFullUrl(relativeUrl)
}
