/*
 * Writes an EmptyState's __typename, title and body as strings at RESPONSE_FIELDS 0 to 2. Its icon
 * image is then written as a nested object at index 3 through the IconImage's own marshaller.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.EmptyState

class EmptyStateMarshaller(val state: EmptyState) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(EmptyState.RESPONSE_FIELDS[0], state.__typename)

    writer.writeString(EmptyState.RESPONSE_FIELDS[1], state.titleString)

    writer.writeString(EmptyState.RESPONSE_FIELDS[2], state.bodyString)

    writer.writeObject(EmptyState.RESPONSE_FIELDS[3], state.iconImage.marshaller())
  }

}
