/*
 * Writes a ViewLayout's __typename, then hands its profile menu to that menu's own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewLayout

public class ViewLayoutMarshaller(
  private val viewLayout: ViewLayout,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
    // Called without ?., so profileMenu is a non-null property here, unlike the optional objects
    // in the other marshallers.
    writer.writeObject(ViewLayout.RESPONSE_FIELDS[1], viewLayout.profileMenu.marshaller())
  }
}
