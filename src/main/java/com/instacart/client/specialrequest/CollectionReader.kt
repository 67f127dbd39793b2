/*
 * Builds a Collection from a response by reading the typename, id and name from the same
 * RESPONSE_FIELDS slots that CollectionMarshaller writes.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionReader : (ResponseReader) -> SpecialRequestLayoutQuery.Collection {
  override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Collection {
    val field = SpecialRequestLayoutQuery.Collection.RESPONSE_FIELDS[0]
    // The typename and id are required: a missing value throws on the not-null assertion. The name
    // is left nullable.
    val __typename = reader.readString(field)!!
    val field1 = SpecialRequestLayoutQuery.Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
    // The custom scalar id is read back as a String.
    @Suppress("UNCHECKED_CAST") val id = reader.readCustomType<String>(field1)!!
    val field2 = SpecialRequestLayoutQuery.Collection.RESPONSE_FIELDS[2]
    val name = reader.readString(field2)
    return SpecialRequestLayoutQuery.Collection(__typename, id, name)
  }
}
