/*
 * Drives the recycler diff for page text rows. Rows count as the same item when their ids match.
 * Contents are compared by data-class equality, and the new model itself is returned as the change
 * payload.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.diff.ICDiffer

class ICRecipePageTextDiffer : ICDiffer<Any> {
  override fun areItemsTheSame(
    old: Any,
    new: Any,
  ): Boolean {
    old as ICRecipePageTextRenderModel
    new as ICRecipePageTextRenderModel
    return old.id == new.id
  }

  override fun areContentsTheSame(
    old: Any,
    new: Any,
  ): Boolean {
    // Data-class equality compares id, text and styleResId.
    return old == new
  }

  override fun getChangePayload(
    old: Any,
    new: Any,
  ): Any? {
    old as ICRecipePageTextRenderModel
    new as ICRecipePageTextRenderModel
    return new
  }
}
