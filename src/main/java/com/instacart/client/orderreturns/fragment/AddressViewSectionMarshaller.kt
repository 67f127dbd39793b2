/*
 * A standalone ResponseFieldMarshaller for an AddressViewSection. It writes the same three fields
 * at the same RESPONSE_FIELDS indices as the section's own marshaller().
 */
package com.instacart.client.orderreturns.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AddressViewSectionMarshaller(private val section: AddressViewSection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AddressViewSection.RESPONSE_FIELDS.get(0), section.__typename)
    writer.writeString(AddressViewSection.RESPONSE_FIELDS.get(1), section.lineOneString)
    writer.writeString(AddressViewSection.RESPONSE_FIELDS.get(2), section.lineTwoString)
  }
}
