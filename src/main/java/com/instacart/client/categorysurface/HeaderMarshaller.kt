/*
 * Writes a Header's __typename, title and banner variant as strings at RESPONSE_FIELDS 0 to 2. Its
 * click cart tracking event is then written as an object at index 3.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Header

class HeaderMarshaller(val header: Header) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Header.RESPONSE_FIELDS[0], header.__typename)

    writer.writeString(Header.RESPONSE_FIELDS[1], header.titleString)

    writer.writeString(Header.RESPONSE_FIELDS[2], header.bannerVariant)

    // With no event, null goes in place of a marshaller.
    writer.writeObject(Header.RESPONSE_FIELDS[3], header.clickCartTrackingEvent?.marshaller())
  }

}
