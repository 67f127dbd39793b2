/*
 * Compares pill models for a list diff: identity comes from the pill name, content from equality,
 * and a change passes the new model on as payload.
 */
package com.instacart.design.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.selectors.Pill

class ICPillInHorizontalListAdapterDelegateDiffer : ICDiffer<Any> {
  override fun areContentsTheSame(
      oldItem: Any,
      newItem: Any
  ): Boolean {
    return oldItem == newItem
  }

  override fun areItemsTheSame(
      oldItem: Any,
      newItem: Any
  ): Boolean {
    // These casts throw if an item that is not a pill model reaches this differ.
    newItem as Pill.RenderModel
    oldItem as Pill.RenderModel
    // Names are compared by their text, so two names with the same text mark the same pill even if
    // they are different objects.
    return oldItem.name.toString() == newItem.name.toString()
  }

  override fun getChangePayload(
      oldItem: Any,
      newItem: Any
  ): Any? {
    newItem as Pill.RenderModel
    oldItem as Pill.RenderModel
    // The whole new model is the payload, so a partial rebind gets every field.
    return newItem
  }
}
