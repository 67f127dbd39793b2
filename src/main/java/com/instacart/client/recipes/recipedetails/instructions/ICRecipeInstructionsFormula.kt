/*
 * Builds the display rows of a recipe's instructions section from the recipe details and the
 * retailer data. Every evaluation adds a title section and a spacer. Unless the retailer data is
 * one of three unavailable states, it then adds a numbered prep step listing the ingredients, and
 * it ends with each instruction in step order. Each step row is followed by a spacer. No state is
 * kept, so the rows are rebuilt from the input on each evaluation.
 */
package com.instacart.client.recipes.recipedetails.instructions

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeInstructionRenderModel
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerData
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

internal class ICRecipeInstructionsFormula(
    private val ingredientInstructionFactory: ICIngredientInstructionFactory
) : StatelessFormula<ICRecipeInstructionsFormula.Input, ICRecipeInstructionsFormula.Output>() {

    data class Input(val recipeDetails: ICRecipeDetails, val retailerData: ICRecipeRetailerData)

    data class Output(val rows: List<Any>)

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Output> {
        val snapshot = this
        val rows = mutableListOf<Any>()
        val recipeDetails = snapshot.input.recipeDetails
        val instructions = recipeDetails.instructions
        val retailerData = snapshot.input.retailerData
        /**
         * Only these three retailer states hide the prep step. Every other state shows it.
         */
        val isPrepAndInstructionsShown = !(retailerData is ICRecipeRetailerData.NoRecipeRetailersAvailable ||
            retailerData is ICRecipeRetailerData.RecipeUnavailableAtRetailer ||
            retailerData is ICRecipeRetailerData.RecipeUnavailableAtRetailerToken)

        rows.add(Section(
            id = recipeDetails.instructionsTitle,
            title = recipeDetails.instructionsTitle,
            titleTextStyle = R.style.ds_subtitle_large,
            spacing = Section.Spacing.CLASSIC
        ))

        /**
         * Spacers get a new random id on each evaluation, unlike the section, whose id is its
         * title.
         */
        rows.add(ICSpaceAdapterDelegate.RenderModel(
            id = randomUUID(),
            width = Dimension.Dp(0),
            height = Dimension.Dp(24),
            color = R.color.ic__transparent
        ))

        /**
         * This is the step offset for instructions. It stays 1 without the prep row and becomes 2
         * with it, because prep takes step 1.
         */
        var startingStep = 1
        if (isPrepAndInstructionsShown) {
            rows.add(
                ICRecipeInstructionRenderModel(
                    step = startingStep,
                    instruction = ingredientInstructionFactory.createInstruction(recipeDetails.instructionsPrepTitle, recipeDetails.ingredientSection)
                )
            )

            rows.add(ICSpaceAdapterDelegate.RenderModel(
                id = randomUUID(),
                width = Dimension.Dp(0),
                height = Dimension.Dp(32),
                color = R.color.ic__transparent
            ))

            startingStep += 1
        }

        /**
         * Sorting makes row order follow step numbers whatever the list order is. sortedBy is
         * stable, so equal steps keep their relative order.
         */
        instructions
            .sortedBy { it.step }
            .forEach {
                rows.add(
                    ICRecipeInstructionRenderModel(
                        step = it.step + startingStep - 1,
                        instruction = it.description
                    )
                )

                rows.add(ICSpaceAdapterDelegate.RenderModel(
                    id = randomUUID(),
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(32),
                    color = R.color.ic__transparent
                ))
            }

        return Evaluation(
            output = Output(
                rows = rows
            )
        )
    }
}
