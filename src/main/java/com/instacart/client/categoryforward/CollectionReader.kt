/*
 * Reads a Collection object for CollectionHubReader. It requires typename and id, allows a null
 * name, and builds the child collection list through ChildCollectionItemReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionReader : Function1<ResponseReader, CollectionHubQuery.Collection> {
  public override fun invoke(reader: ResponseReader): CollectionHubQuery.Collection = with(reader) {
    val __typename = readString(CollectionHubQuery.Collection.RESPONSE_FIELDS[0])!!
    val id = readCustomType<kotlin.String>(CollectionHubQuery.Collection.RESPONSE_FIELDS[1]
        as ResponseField.CustomTypeField)!!
    val name = readString(CollectionHubQuery.Collection.RESPONSE_FIELDS[2])
    // A null list or a null element fails the !! assertions, while an empty list passes and yields
    // no children.
    val childCollections = readList<CollectionHubQuery.ChildCollection>(CollectionHubQuery.Collection.RESPONSE_FIELDS[3]) {
        ChildCollectionItemReader(it) }!!.map { it!! }
    CollectionHubQuery.Collection(__typename, id, name, childCollections)
  }
}
