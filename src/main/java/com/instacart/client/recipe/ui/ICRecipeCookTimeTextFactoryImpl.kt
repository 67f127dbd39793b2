/*
 * Builds cook-time text for recipes by wrapping the given time value in a RecipeTimeTextSpec.
 */
package com.instacart.client.recipe.ui

import com.instacart.client.recipe.ui.text.RecipeTimeTextSpec
import com.instacart.client.recipes.ui.ICRecipeCookTimeTextFactory
import com.instacart.design.compose.atoms.text.TextSpec

class ICRecipeCookTimeTextFactoryImpl : ICRecipeCookTimeTextFactory {
    override fun createRecipeCookTimeTextSpec(time: Long): TextSpec = RecipeTimeTextSpec(time)
}
