/*
 * Compares ingredient product models for the recycler: any two count as the same item, only equal
 * models have the same contents, and the payload is the new model itself.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel

class ICIngredientProductDiffer : ICDiffer<Any> {
  override fun areItemsTheSame(old: Any, new: Any): Boolean {
    old as ICIngredientRenderModel.ICIngredientProductRenderModel
    // Either cast throws ClassCastException for anything but a product model.
    new as ICIngredientRenderModel.ICIngredientProductRenderModel
    return true
  }
  override fun areContentsTheSame(old: Any, new: Any): Boolean {
    return old == new
  }

  override fun getChangePayload(old: Any, new: Any): Any {
    old as ICIngredientRenderModel.ICIngredientProductRenderModel
    new as ICIngredientRenderModel.ICIngredientProductRenderModel
    // The payload is the whole new model, not a diff of the two models.
    return new
  }
}
