/*
 * Writes a ReturnAction: its typename, label and variant strings, then its click and submit
 * tracking events through their own marshallers.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction

class ReturnActionMarshaller(
  private val returnAction: ReturnAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReturnAction.RESPONSE_FIELDS[0], returnAction.__typename)
    writer.writeString(ReturnAction.RESPONSE_FIELDS[1], returnAction.actionLabelString)
    writer.writeString(ReturnAction.RESPONSE_FIELDS[2], returnAction.actionVariant)
    // Click is index 3 and submit is index 4, the reverse of PrimaryActionMarshaller; swapping the
    // indices would write each event under the other's field.
    writer.writeObject(ReturnAction.RESPONSE_FIELDS[3], returnAction.clickTrackingEvent?.marshaller())
    writer.writeObject(ReturnAction.RESPONSE_FIELDS[4], returnAction.submitTrackingEvent?.marshaller())
  }
}
