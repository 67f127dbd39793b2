/*
 * Compares lockup models for the recycler: any two count as the same item, contents match only
 * when the models are equal, and the new model itself is the change payload.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel

class ICIngredientLockupDiffer : ICDiffer<Any> {
  override fun areItemsTheSame(old: Any, new: Any): Boolean {
    // The casts throw ClassCastException for anything but a lockup model; otherwise the result is
    // true.
    old as ICIngredientRenderModel.ICIngredientLockupRenderModel
    new as ICIngredientRenderModel.ICIngredientLockupRenderModel
    return true
  }
  override fun areContentsTheSame(old: Any, new: Any): Boolean {
    return old == new
  }

  override fun getChangePayload(old: Any, new: Any): Any {
    old as ICIngredientRenderModel.ICIngredientLockupRenderModel
    new as ICIngredientRenderModel.ICIngredientLockupRenderModel
    return new
  }
}
