/*
 * Writes a GetHelp value out through a ResponseWriter as three strings, using the same
 * RESPONSE_FIELDS slots that GetHelpReader reads, so read and written forms line up.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class GetHelpMarshaller(
  private val getHelp: OrderIssuesTopicsLayoutQuery.GetHelp,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderIssuesTopicsLayoutQuery.GetHelp.RESPONSE_FIELDS[0], getHelp.__typename)
    writer.writeString(OrderIssuesTopicsLayoutQuery.GetHelp.RESPONSE_FIELDS[1], getHelp.titleString)
    writer.writeString(OrderIssuesTopicsLayoutQuery.GetHelp.RESPONSE_FIELDS[2], getHelp.cancelString)
  }
}
