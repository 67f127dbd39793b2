/*
 * Builds a GetHelp from a ResponseReader. OrderIssuesTopicsReader passes it to readObject when it
 * reaches the getHelp field.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetHelpReader : kotlin.Function1<ResponseReader, OrderIssuesTopicsLayoutQuery.GetHelp> {
  override operator fun invoke(reader: ResponseReader): OrderIssuesTopicsLayoutQuery.GetHelp {
    // Each !! turns a missing or null string into a NullPointerException, matching the
    // non-optional field declarations.
    return OrderIssuesTopicsLayoutQuery.GetHelp(
      __typename = reader.readString(OrderIssuesTopicsLayoutQuery.GetHelp.RESPONSE_FIELDS[0])!!,
      titleString = reader.readString(OrderIssuesTopicsLayoutQuery.GetHelp.RESPONSE_FIELDS[1])!!,
      cancelString = reader.readString(OrderIssuesTopicsLayoutQuery.GetHelp.RESPONSE_FIELDS[2])!!
    )
  }
}
