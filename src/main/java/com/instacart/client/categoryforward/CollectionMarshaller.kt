/*
 * Serializes a Collection into a response writer: the typename, the custom id, the name, then the
 * child collections list. Each child is written through that child's marshaller(), in the field
 * order CollectionReader reads.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionMarshaller(
  private val collection: CollectionHubQuery.Collection
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(CollectionHubQuery.Collection.RESPONSE_FIELDS[0], collection.__typename)
      writeCustom(CollectionHubQuery.Collection.RESPONSE_FIELDS[1]
          as ResponseField.CustomTypeField, collection.id)
      writeString(CollectionHubQuery.Collection.RESPONSE_FIELDS[2], collection.name)
      // The inner lambda parameter shadows the outer value: the outer one is the whole list and
      // the inner one is each child.
      writeList(CollectionHubQuery.Collection.RESPONSE_FIELDS[3], collection.childCollections) {
          value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())} }
    }
  }
}
