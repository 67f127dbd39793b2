/*
 * Serializes a ViewSection1 by writing its __typename and then the AddressViewSection fragment's
 * fields into the same writer through that fragment's marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.ViewSection1

class ViewSection1Marshaller(
  private val section: ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeFragment(section.fragments.addressViewSection.marshaller())
  }
}
