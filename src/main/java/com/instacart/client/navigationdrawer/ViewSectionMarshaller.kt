/*
 * Writes a ViewSection's __typename and customerSinceString as strings, then its avatar image
 * through the image's own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection

public class ViewSectionMarshaller(
  private val viewSection: ViewSection,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(ViewSection.RESPONSE_FIELDS[1], viewSection.customerSinceString)
    // avatarImage is optional; when it is null, ?. gives writeObject a null marshaller instead of
    // one for a nested object.
    writer.writeObject(ViewSection.RESPONSE_FIELDS[2],
        viewSection.avatarImage?.marshaller())
  }
}
