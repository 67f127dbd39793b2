/*
 * Writes a HomeLayoutQuery.ViewSection as its __typename and an optional profileMenu object; a
 * null profileMenu reaches writeObject as null rather than as a marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(val section: HomeLayoutQuery.ViewSection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeObject(HomeLayoutQuery.ViewSection.RESPONSE_FIELDS[1], section.profileMenu?.marshaller())
  }
}
