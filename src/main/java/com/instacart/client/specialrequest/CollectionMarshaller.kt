/*
 * Serializes a Collection by writing its typename, id and name into RESPONSE_FIELDS slots 0 to 2.
 * CollectionReader reads the same slots back.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionMarshaller(
  val collection: SpecialRequestLayoutQuery.Collection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field = SpecialRequestLayoutQuery.Collection.RESPONSE_FIELDS[0]
    writer.writeString(field, collection.__typename)
    // The id is a custom scalar, so its slot is cast to CustomTypeField for writeCustom. The cast
    // throws if that slot is declared as any other kind of field.
    val field1 = SpecialRequestLayoutQuery.Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
    writer.writeCustom(field1, collection.id)
    val field2 = SpecialRequestLayoutQuery.Collection.RESPONSE_FIELDS[2]
    // The name is written even when it is null.
    writer.writeString(field2, collection.name)
  }
}
