/*
 * Writes a PrimaryAction: three string fields are written directly, then its submit and click
 * tracking events are handed to their own marshallers, following RESPONSE_FIELDS indices 0 through
 * 4.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction

class PrimaryActionMarshaller(
  private val primaryAction: PrimaryAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PrimaryAction.RESPONSE_FIELDS[0], primaryAction.__typename)
    writer.writeString(PrimaryAction.RESPONSE_FIELDS[1], primaryAction.actionLabelString)
    writer.writeString(PrimaryAction.RESPONSE_FIELDS[2], primaryAction.actionVariant)
    // A missing tracking event passes null to writeObject instead of leaving the field out.
    writer.writeObject(PrimaryAction.RESPONSE_FIELDS[3], primaryAction.submitTrackingEvent?.marshaller())
    writer.writeObject(PrimaryAction.RESPONSE_FIELDS[4], primaryAction.clickTrackingEvent?.marshaller())
  }
}
