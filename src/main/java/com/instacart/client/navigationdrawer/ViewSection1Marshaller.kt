/*
 * Writes a ViewSection1 as its __typename string plus its optional profile menu object.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection1

public class ViewSection1Marshaller(
  private val viewSection: ViewSection1,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection1.RESPONSE_FIELDS[0], viewSection.__typename)
    // When profileMenu is null, ?. yields a null marshaller, so writeObject receives null in place
    // of a nested object.
    writer.writeObject(ViewSection1.RESPONSE_FIELDS[1],
        viewSection.profileMenu?.marshaller())
  }
}
