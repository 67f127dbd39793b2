/*
 * Writes a header's type name, title and disclaimer text as strings. It then writes the header's
 * disclaimer return reasons as a list through DisclaimerTextReturnReasonsWriter.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderMarshaller(
  val header: GetOrderIssuesReturnDetailsLayoutQuery.Header
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[0], header.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[1], header.titleString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[2],
        header.disclaimerTextString)
    // filterNotNull drops null entries first. A list of [a, null, b] is written as two items, so
    // the list writer never receives a null element.
    writer.writeList(GetOrderIssuesReturnDetailsLayoutQuery.Header
        .RESPONSE_FIELDS[3], header.disclaimerTextReturnReasons.filterNotNull(),
        DisclaimerTextReturnReasonsWriter)
  }
}
