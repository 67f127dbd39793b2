/*
 * Maps an Apollo ResponseReader onto CollectionHeaderQuery.Collection. Each field is read through
 * its matching RESPONSE_FIELDS entry, and the header fragment is read through
 * HeaderFragmentReader.
 */
package com.instacart.client.graphql.collections

internal object CollectionDataReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, com.instacart.client.graphql.collections.CollectionHeaderQuery.Collection> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): com.instacart.client.graphql.collections.CollectionHeaderQuery.Collection {
    // Indices 0, 1 and 2 must match the order of Collection.RESPONSE_FIELDS. The !! on typename,
    // id and header throws a NullPointerException when the response lacks them, while a null name
    // passes through.
    return com.instacart.client.graphql.collections.CollectionHeaderQuery.Collection(
      __typename = reader.readString(CollectionHeaderQuery.Collection.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<kotlin.String>(CollectionHeaderQuery.Collection.RESPONSE_FIELDS[1] as
          com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
      name = reader.readString(CollectionHeaderQuery.Collection.RESPONSE_FIELDS[2]),
      fragments = CollectionHeaderQuery.Collection.Fragments(
        header = reader.readFragment<com.instacart.client.graphql.collections.fragment.Header>(CollectionHeaderQuery.Collection.Fragments.RESPONSE_FIELDS[0],
            HeaderFragmentReader
        )!!
      )
    )
  }
}
