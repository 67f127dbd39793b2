/*
 * Serializes an express menu item into an Apollo response writer, writing each field against its
 * RESPONSE_FIELDS entry in index order 0 to 3, with nested objects delegated to their own
 * marshallers.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressMenuItemMarshaller(val item: GetNavDrawerLayoutQuery.ExpressMenuItem) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ExpressMenuItem.RESPONSE_FIELDS.get(0),
        item.__typename)
    // The icon image is written as a nested object through its marshaller, and it is always
    // dereferenced here.
    writer.writeObject(GetNavDrawerLayoutQuery.ExpressMenuItem.RESPONSE_FIELDS.get(1),
        item.iconImage.marshaller())
    writer.writeString(GetNavDrawerLayoutQuery.ExpressMenuItem.RESPONSE_FIELDS.get(2),
        item.titleString)
    // itemClickTrackingEvent is nullable; when it is null, the safe call hands writeObject a null
    // marshaller for field 3.
    writer.writeObject(GetNavDrawerLayoutQuery.ExpressMenuItem.RESPONSE_FIELDS.get(3),
        item.itemClickTrackingEvent?.marshaller())
  }
}
