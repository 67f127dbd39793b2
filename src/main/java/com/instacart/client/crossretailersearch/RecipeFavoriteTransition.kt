/*
 * Toggles a recipe's favorite flag. It computes the opposite of the card's current flag, returns a
 * state whose recipes content is the given list with that recipe changed, and emits
 * RecipeFavoriteEffect with the same value for the use case. The new state is copied from the
 * input.state captured at render time, not from the context's state.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.recipes.model.ICRecipeCardData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type

class RecipeFavoriteTransition<Input, Event>(
  private val recipeCardData: ICRecipeCardData,
  private val recipeResults: List<ICCrossRetailerSearchRecipeResult>,
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input,
  private val generator: ICCrossRetailerSearchRenderModelGenerator
) : Transition<Input, ICCrossRetailerSearchFormula.State, Event> {
  override fun TransitionContext<Input, ICCrossRetailerSearchFormula.State>.toResult(
    event: Event
  ): Transition.Result<ICCrossRetailerSearchFormula.State> {
    // For example, a card with isFavorite false yields true, and that value goes into both the new
    // content and the effect.
    val favoritism = recipeCardData.isFavorite.not()

    // Recipe results are replaced with content built from recipeResults. favoritismChanged is set
    // to record that a favorite was changed.
    return transition(
      state = this@RecipeFavoriteTransition.input.state.copy(
        favoritismChanged = true,
        recipesContentEvent = Type.Content(
          recipeResults.map {
            // Entries are matched by recipe id, so every entry with that id gets the new flag; all
            // other entries are kept as they are.
            if (it.data.id == recipeCardData.id) {
              it.copy(data = it.data.copy(isFavorite = favoritism))
            } else {
              it
            }
          }
        )
      ),
      effects = RecipeFavoriteEffect(
        generator = generator,
        recipeCardData = recipeCardData,
        favoritism = favoritism
      )
    )
  }
}
