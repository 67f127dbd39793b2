/*
 * Turns a recipe's details into an info row with times, servings and calories, plus a nutrition
 * facts dialog, through Formula's evaluate loop. The only state is whether the dialog is showing.
 * The row's nutrition click sets it to true and a dismissal by the user sets it to false, and each
 * change triggers a new evaluation. When the recipe has no info, both the row and the dialog are
 * absent.
 */
package com.instacart.client.recipes.recipedetails.info

import com.instacart.client.core.func.noOp
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.recipedetails.dialog.ICRecipeNutritionFactsDialogRenderModel
import com.instacart.client.recipes.recipedetails.models.ICRecipeInfoRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel

internal class ICRecipeInfoFormula : Formula<ICRecipeInfoFormula.Input, ICRecipeInfoFormula.State, ICRecipeInfoFormula.Output>() {

  override fun initialState(input: Input): State {
    return State(
      showNutritionalInformationDialog = false
    )
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    val snapshot = this
    return Evaluation(
      renderModel = snapshot.input.recipeDetails.info.let { info ->
        Output(
          recipeInfoRow = info?.let {
            ICRecipeInfoRenderModel(
              totalTimeLabel = it.totalTimeTitle,
              totalTime = it.totalTimeMinutes,
              activeTimeLabel = it.activeTimeTitle,
              activeTime = it.activeTimeMinutes,
              servingsLabel = it.servingsTitle,
              servings = it.servings?.toString(),
              caloriesLabel = it.caloriesTitle,
              calories = it.caloriesKCal?.toString(),
              nutritionFactsContentDescription = it.nutritionInfoTitle,
              onNutritionInfoClicked = when (it.nutritionFacts.isNotEmpty()) {
                // The click callback exists only when there are nutrition facts, so an empty list
                // leaves the row with no tappable nutrition entry.
                true -> {
                  snapshot.context.callback { transition(State(true)) }
                }
                false -> {
                  null
                }
              }
            )
          },
          dialogRenderModel = when (snapshot.state.showNutritionalInformationDialog && info != null) {
            // Both the flag and present info are required, so a null info with the flag still true
            // yields no dialog.
            true -> {
              ICDialogRenderModel.Shown(
                state = ICRecipeNutritionFactsDialogRenderModel(
                  title = info.nutritionInfoTitle,
                  facts = info.nutritionFacts
                ),
                onDialogDismissedByUser = snapshot.context.callback { transition(State(false)) }
              )
            }
            false -> {
              ICDialogRenderModel.None
            }
          }
        )
      }
    )
  }

  internal data class Input(
    val recipeDetails: ICRecipeDetails
  )

  /**
   * The callbacks build a whole new State(true) or State(false), so any field added here must also
   * be passed on there.
   */
  data class State(
    val showNutritionalInformationDialog: Boolean
  )

  data class Output(
    val recipeInfoRow: ICRecipeInfoRenderModel?,
    val dialogRenderModel: ICDialogRenderModel<*>
  )
}
