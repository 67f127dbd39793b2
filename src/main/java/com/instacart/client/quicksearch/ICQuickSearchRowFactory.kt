package com.instacart.client.quicksearch

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.ICItemViewSelection

/**
 * Holds the context used to turn footer icons into drawables and the module formula for quick
 * search rows.
 */
class ICQuickSearchRowFactory(
  val context: Context,
  val searchModuleFormula: ICQuickSearchModuleFormula
) {
  /**
   * Callbacks from the host screen; every row mapper forwards user events through these.
   */
  data class Input(
    val onItemClicked: (ICItemViewSelection) -> Unit,
    val onAction: (ICAction, ICComputedModule<*>) -> Unit,
    val onUpdateOrderMessage: (message: String) -> Unit,
    val onUpdateUpdateSuccess: () -> Unit
  )
}
