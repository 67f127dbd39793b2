package com.instacart.client.orderstatus.items

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCE

/**
 * The order items screen: the item rows (or loading / error), its title, and the callbacks the
 * screen calls when it is closed or shown and hidden.
 */
data class ICOrderItemsRenderModel(
  val dataUce: UCE<List<Any>, ICRetryableException>,
  val onBack: () -> Unit,
  val onDisplayed: (ICOrderItemsQueryFormula.LifecycleEvent) -> Unit,
  val title: String,
  val currentDialog: ICDialogRenderModel<*>
)
