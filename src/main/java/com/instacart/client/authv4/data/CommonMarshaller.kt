/*
 * Writes a Common value to an Apollo response writer as two strings, the type name and then the
 * divider label, at RESPONSE_FIELDS indices 0 and 1 in that order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class CommonMarshaller(
  private val common: AuthenticateLayoutQuery.Common,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.Common.RESPONSE_FIELDS[0], common.__typename)
    writer.writeString(AuthenticateLayoutQuery.Common.RESPONSE_FIELDS[1], common.dividerLabelString)
  }
}
