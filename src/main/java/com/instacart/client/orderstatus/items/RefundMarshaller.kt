/*
 * Writes a refund as its typename string, then hands the rest to its ItemChange fragment's own
 * marshaller.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RefundMarshaller(val refund: DeliveryItemsQuery.Refund) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.Refund.RESPONSE_FIELDS[0], refund.__typename)
    writer.writeFragment(refund.fragments.itemChange.marshaller())
  }
}
