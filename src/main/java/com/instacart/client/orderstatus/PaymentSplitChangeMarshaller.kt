/*
 * Writes a DeliveryTotalQuery.PaymentSplitChange as four strings at RESPONSE_FIELDS indices 0 to
 * 3: type name, label, urlString and description. OrderDeliveryViewSectionReader reads this object
 * back as a nullable field.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PaymentSplitChangeMarshaller(
  public val change: DeliveryTotalQuery.PaymentSplitChange
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[0], change.__typename)
    writer.writeString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[1], change.labelString)
    writer.writeString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[2], change.urlString)
    writer.writeString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[3],
        change.descriptionString)
  }
}
