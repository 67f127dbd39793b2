/*
 * Writes a DeliveryTotalQuery.Amounts through a ResponseWriter, using the same two RESPONSE_FIELDS
 * entries, in the same order, that OrderDeliveryAmountsReader reads.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AmountsMarshaller(
  public val amounts: DeliveryTotalQuery.Amounts
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.Amounts.RESPONSE_FIELDS[0], amounts.__typename)
    // The nested view section is written by its own marshaller instead of field by field here.
    writer.writeObject(DeliveryTotalQuery.Amounts.RESPONSE_FIELDS[1], amounts.viewSection.marshaller())
  }
}
