/*
 * Writes an Action back into response form by emitting its typename, action string and action
 * variant as strings, in the order of Action.RESPONSE_FIELDS.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Action

class ActionMarshaller(
  private val action: Action
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each value is paired with the RESPONSE_FIELDS entry at the same index, so that array's order
    // must match these three writes.
    writer.writeString(Action.RESPONSE_FIELDS[0], action.__typename)
    writer.writeString(Action.RESPONSE_FIELDS[1], action.actionString)
    writer.writeString(Action.RESPONSE_FIELDS[2], action.actionVariant)
  }
}
