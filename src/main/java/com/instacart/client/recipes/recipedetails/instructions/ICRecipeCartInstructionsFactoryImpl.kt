package com.instacart.client.recipes.recipedetails.instructions

import com.instacart.client.core.ICResourceLocator

/**
 * Holds a resource locator but implements nothing yet beyond the interface.
 */
internal class ICRecipeCartInstructionsFactoryImpl(
    private val resourceLocator: ICResourceLocator
) : ICRecipeCartInstructionsFactory {
}
