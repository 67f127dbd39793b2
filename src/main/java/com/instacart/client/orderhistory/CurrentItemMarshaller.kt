/*
 * Writes a CurrentItem as three fields in RESPONSE_FIELDS order: the typename, the name string and
 * the viewSection object.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class CurrentItemMarshaller(public val currentItem: OrderDeliveriesQuery.CurrentItem) :
    ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveriesQuery.CurrentItem.RESPONSE_FIELDS[0], currentItem.__typename)
    writer.writeString(OrderDeliveriesQuery.CurrentItem.RESPONSE_FIELDS[1], currentItem.name)
    // The nested object's content comes entirely from the viewSection's own marshaller.
    writer.writeObject(OrderDeliveriesQuery.CurrentItem.RESPONSE_FIELDS[2], currentItem.viewSection.marshaller())
  }


}
