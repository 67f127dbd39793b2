/*
 * Writes one ForbiddenAction: its typename, then its action enum as that enum's rawValue string.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ForbiddenActionMarshaller(public val action: OrderDeliveriesQuery.ForbiddenAction) :
    ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveriesQuery.ForbiddenAction.RESPONSE_FIELDS[0], action.__typename)
    // The string written here is the form that ForbiddenActionReader later passes to
    // OrdersOrderAction.safeValueOf.
    writer.writeString(OrderDeliveriesQuery.ForbiddenAction.RESPONSE_FIELDS[1], action.action.rawValue)
  }


}
