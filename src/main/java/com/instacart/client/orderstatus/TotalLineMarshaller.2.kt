/*
 * Writes a TotalLine back out as three strings: typename, amount and label. It uses the same
 * RESPONSE_FIELDS indices that TotalLineReader reads.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryTotalQuery.TotalLine

class TotalLineMarshaller(
  private val line: TotalLine
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    val responseFields = TotalLine.RESPONSE_FIELDS
    // The write order and indices must match TotalLine.RESPONSE_FIELDS, or the fields would be
    // written under the wrong names.
    writer.writeString(responseFields[0], line.__typename)
    writer.writeString(responseFields[1], line.amountString)
    writer.writeString(responseFields[2], line.labelString)
  }
}
