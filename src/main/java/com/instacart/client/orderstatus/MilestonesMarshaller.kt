/*
 * Writes a Milestones value to an Apollo response writer: the type name as a string, then
 * completed and count as custom scalar fields.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class MilestonesMarshaller(
  private val milestones: DeliveryQuery.Milestones
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.Milestones.RESPONSE_FIELDS
    writer.writeString(fields[0], milestones.__typename)
    // writeCustom needs a CustomTypeField, so each entry is cast, and the cast throws if a
    // different field kind sits there.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, milestones.completed)
    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, milestones.count)
  }
}
