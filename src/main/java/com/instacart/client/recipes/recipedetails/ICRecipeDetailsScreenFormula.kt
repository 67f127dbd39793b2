/*
 * Runs the recipe details formula as a child with the same input and repackages its output as the
 * screen render model, with no state of its own.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.client.recipes.recipedetails.views.RecipeDetailsRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICRecipeDetailsScreenFormula(
    private val recipeDetailsFormula: ICRecipeDetailsFormula
) : StatelessFormula<ICRecipeDetailsFormula.Input, ICRecipeDetailsRenderModel>() {

    override fun Snapshot<ICRecipeDetailsFormula.Input, Unit>.evaluate(): Evaluation<ICRecipeDetailsRenderModel> {
        val output = context.child(recipeDetailsFormula, input)
        val recipeDetailsRenderModel = output.pageRenderModel
        // Throws IllegalStateException unless the page model is a RecipeDetailsRenderModel. The
        // smart cast lets it be passed on.
        check(recipeDetailsRenderModel is RecipeDetailsRenderModel)
        // A null active model also throws here, because the screen model requires one.
        val activeRenderModel = checkNotNull(output.activeRenderModel)
        return Evaluation(ICRecipeDetailsRenderModel(
            pageRenderModel = recipeDetailsRenderModel,
            activeRenderModel = activeRenderModel
        ))
    }
}
