/*
 * Serializes a Header by writing its __typename and labelString at RESPONSE_FIELDS indexes 0 and
 * 1, in the order HeaderReader reads them.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class HeaderMarshaller(
  private val header: YourItemsLayoutQuery.Header,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.Header.RESPONSE_FIELDS[0], header.__typename)
    writer.writeString(YourItemsLayoutQuery.Header.RESPONSE_FIELDS[1], header.labelString)
  }
}
