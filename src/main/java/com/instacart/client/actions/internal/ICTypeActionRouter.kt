/*
 * Matches actions by their type string and hands the data to the handler as it is. There is no
 * empty-action or class check, unlike the typed data router. On a type mismatch it logs an error
 * and the handler is not called.
 */
package com.instacart.client.actions.internal

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.logging.ICLog

/**
 * Fire callback with action data, without checking its type
 */
internal class ICTypeActionRouter(
    val type: String,
    val handler: (ICAction.Data) -> Unit,
) : ICActionRouter {

  override fun isSupported(action: ICAction): Boolean {
    return action.type == type
  }

  override fun route(action: ICAction) {
    if (!isSupported(action)) {
      ICLog.e("please call isSupported before calling this method: $action")
      return
    }

    handler.invoke(action.data)
  }
}
