/*
 * Reads the two string fields of a DeliveryQuery.OrderChanges in the order of its RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderChangesReader : Function1<ResponseReader, DeliveryQuery.OrderChanges> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.OrderChanges {
    // Both strings are required, and a null at index 0 or 1 throws before the object is built.
    return DeliveryQuery.OrderChanges(
      reader.readString(
        DeliveryQuery.OrderChanges.RESPONSE_FIELDS[0])!!,
      reader.readString(
        DeliveryQuery.OrderChanges.RESPONSE_FIELDS[1])!!
    )
  }
}
