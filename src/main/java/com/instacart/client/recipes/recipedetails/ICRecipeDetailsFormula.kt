/*
 * Defines the recipe details formula contract. Input carries the launch type and the event
 * callback, and Output carries the page render model plus an optional active render model.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.client.recipes.ICRecipeId
import com.instacart.formula.IFormula

interface ICRecipeDetailsFormula : IFormula<ICRecipeDetailsFormula.Input, ICRecipeDetailsFormula.Output> {

    data class Input(
        val recipeLaunchType: ICRecipeLaunchType,
        val onEvent: (ICRecipeDetailsEvents) -> Unit,
    ) {
        /**
         * As a body property, recipeId is recomputed on copy but is left out of equals and
         * hashCode.
         */
        val recipeId: ICRecipeId = recipeLaunchType.recipeId
    }

    data class Output(
        val pageRenderModel: ICRecipeDetailsPageRenderModel<*, *, *>,
        val activeRenderModel: ICActiveRecipeDetailsRenderModel?,
    )
}
