/*
 * Writes a list of SecondaryAction values into a response list, with one SecondaryActionMarshaller
 * per item, in list order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SecondaryActionsWriter : Function2<List<DeliveryQuery.SecondaryAction>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<DeliveryQuery.SecondaryAction>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // Nothing is written for a null list, and nothing for an empty one.
    if (list != null) {
      list.forEach { `value` ->
        listItemWriter.writeObject(SecondaryActionMarshaller(`value`))
      }
    }
  }
}
