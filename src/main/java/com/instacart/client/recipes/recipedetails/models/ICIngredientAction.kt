/*
 * Closed set of stateless user actions that an ingredient row reports through its onAction
 * callback.
 */
package com.instacart.client.recipes.recipedetails.models

sealed interface ICIngredientAction {
    object SelectorClicked : ICIngredientAction
    object ViewAlternative : ICIngredientAction
    object QuantityIncrement : ICIngredientAction
    object QuantityDecrement : ICIngredientAction
}
