/*
 * Writes a ChildCollection back out field by field, using the same indices that
 * ChildCollectionItemReader reads, so both must match RESPONSE_FIELDS. The view section is
 * serialized by its own marshaller.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ChildCollectionMarshaller(
  private val childCollection: CollectionHubQuery.ChildCollection
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[0], childCollection.__typename)
      // The id is a custom scalar, so its field is cast to CustomTypeField and written through the
      // writer's custom-type path. The cast fails if index 1 is not a custom-type field.
      writeCustom(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[1]
          as ResponseField.CustomTypeField, childCollection.id)
      writeString(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[2], childCollection.name)
      writeString(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[3], childCollection.slug)
      writeObject(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[4],
          childCollection.viewSection.marshaller())
    }
  }
}
