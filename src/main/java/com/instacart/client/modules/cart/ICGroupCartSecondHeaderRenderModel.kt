/*
 * Holds the group-cart second header row, with a differ that compares rows by name and
 * collaborators.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.cart.ICCartCollaboratorV3
import com.instacart.client.core.recycler.diff.ICDiffer

data class ICGroupCartSecondHeaderRenderModel(
    val name: String,
    val collaborators: List<ICCartCollaboratorV3>,
    val onGroupCartSelected: () -> Unit
) {
  object Differ : ICDiffer<ICGroupCartSecondHeaderRenderModel> {
    /**
     * Always true, so any two of these rows count as the same item.
     */
    override fun areItemsTheSame(
        old: ICGroupCartSecondHeaderRenderModel,
        new: ICGroupCartSecondHeaderRenderModel
    ): Boolean = true

    override fun areContentsTheSame(
        old: ICGroupCartSecondHeaderRenderModel,
        new: ICGroupCartSecondHeaderRenderModel
    ): Boolean {
      // Leaves out onGroupCartSelected, so a newly created click lambda alone doesn't count as a
      // content change.
      return old.name == new.name &&
          old.collaborators == new.collaborators
    }
  }
}
