/*
 * Turns actions of type render_replacements_container into navigation to the replacement picker,
 * using the container path from the action data. All other action types are logged as errors and
 * ignored.
 */
package com.instacart.client.lowstock

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICRenderReplacementContainerData
import com.instacart.client.logging.ICLog

class ICLowStockModalActionRouter(private val router: ICLowStockModalFormula.Router) : ICActionRouter {

  override fun isSupported(action: ICAction): Boolean {
    return action.type == "render_replacements_container"
  }

  override fun route(action: ICAction) {
    val isSupported = isSupported(action)
    // Protects callers that skip isSupported: an unsupported action is logged and dropped instead
    // of being routed.
    if (!isSupported) {
      ICLog.e("please call isSupported before calling this method: $action")
      return
    }
    when (action.type) {
      "render_replacements_container" -> {
        // Relies on this action type carrying ICRenderReplacementContainerData as its data.
        val data = action.data as ICRenderReplacementContainerData
        router.navigateToReplacementPicker(data.container.path)
      }
      else -> ICLog.e("missing action data for ${action.type}")
    }
  }
}
