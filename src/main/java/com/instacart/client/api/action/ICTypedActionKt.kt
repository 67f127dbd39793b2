/*
 * Finds a labelled action by type in a list of typed actions.
 */
package com.instacart.client.api.action

/**
 * Returns the first match in list order. For example, types [primary, confirm, primary] with
 * "primary" give element 0's action, and no match or an empty list gives null.
 */
fun List<ICTypedAction>.findLabeledAction(type: String): ICLabelledAction? {
  for (element in this) {
    if (element.type == type) {
      return element.labeledAction
    }
  }
  return null
}
