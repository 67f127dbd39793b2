/*
 * Writes an Amounts value: its typename string, then its viewSection as one nested object.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AmountsMarshaller(public val amounts: OrderDeliveriesQuery.Amounts) :
    ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveriesQuery.Amounts.RESPONSE_FIELDS[0], amounts.__typename)
    // The nested section supplies its own marshaller, so that type writes its fields, not this
    // one.
    writer.writeObject(OrderDeliveriesQuery.Amounts.RESPONSE_FIELDS[1], amounts.viewSection.marshaller())
  }


}
