/*
 * Passes an action's data to a typed handler when the action's type string matches. route checks
 * three things in order: the type matches, the action is not empty, and the data is an instance of
 * dataType. Any failed check logs an error and drops the action without calling the handler.
 */
package com.instacart.client.actions.internal

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.logging.ICLog
import kotlin.reflect.KClass

/**
 * Fire callback with action data
 */
internal class ICDataActionRouter<T : ICAction.Data>(
    val type: String,
    private val dataType: KClass<T>,
    private val handler: (T) -> Unit
) : ICActionRouter {

  override fun isSupported(action: ICAction): Boolean {
    return action.type == type
  }

  override fun route(action: ICAction) {
    if (!isSupported(action)) {
      ICLog.e("please call isSupported before calling this method: $action")
      return
    }

    val data = action.data

    if (action.isEmpty()) {
      ICLog.e("missing action data for ${action.type}")
      return
    }

    if (!dataType.isInstance(data)) {
      ICLog.e("action type expected: ${dataType.qualifiedName}; found: ${data::class.java.canonicalName}")
      return
    }

    // The cast cannot fail here because isInstance was checked just above.
    @Suppress("UNCHECKED_CAST")
    handler.invoke(data as T)
  }
}
