/*
 * Folds each update from ItemsListDenseStream into the formula's State. A loading update marks the
 * module as loading and shows two skeleton rows. Content maps every collection item to a dense
 * item render model. A throwable error logs and clears the list. Any other type throws
 * IllegalStateException.
 */
package com.instacart.client.modules.items.details.condenseditems

import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

object ItemsListDenseTransition : Transition<ICComputedModule<ICItemModuleData>, ICItemsListDenseModuleFormula.State, UCT<ICItemCollectionRenderModel>> {

  override fun TransitionContext<ICComputedModule<ICItemModuleData>, ICItemsListDenseModuleFormula.State>.toResult(
    update: UCT<ICItemCollectionRenderModel>
  ): Transition.Result<ICItemsListDenseModuleFormula.State> {
    // asLceType classifies the update, and only three of its types are handled below.
    return when (val type = update.asLceType()) {
      is Type.Loading.UnitType -> {
        // Two placeholder rows stand in for items until content arrives.
        transition(
          state.copy(
            isLoading = true,
            items = listOf(
              ICItemsListDenseItemSkeletonRenderModel(),
              ICItemsListDenseItemSkeletonRenderModel(),
            )
          )
        )
      }

      is Type.Content -> {
        // If the content has no items, loading is false and the list is empty, so the formula
        // emits an empty output.
        transition(
          state.copy(
            isLoading = false,
            items = type.value.items.map { item ->
              ICItemsListDenseItemRenderModel(item)
            }
          )
        )
      }

      is Type.Error.ThrowableType -> {
        ICLog.e("Failed to load featured items dense carousel")
        // Clearing the items with loading false makes the formula output an empty list, which
        // hides the module.
        transition(
          state.copy(
            isLoading = false,
            items = emptyList()
          )
        )
      }

      else -> throw IllegalStateException("this should not happen: $type")
    }
  }
}
