package com.instacart.client.recipes.recipedetails.share

import com.instacart.client.configuration.ICApiUrlInterface

/**
 * The API URL dependency is stored but no member reads it.
 */
class ICRecipeShareUrlFactoryImpl(
    private val apiUrlInterface: ICApiUrlInterface
) : ICRecipeShareUrlFactory {

}
