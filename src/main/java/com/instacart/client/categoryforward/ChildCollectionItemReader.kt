/*
 * Reads one ChildCollection element from a list in an Apollo response, taking each field by its
 * index in RESPONSE_FIELDS. It hands the nested view section to ViewSectionReader, and
 * CollectionReader calls it for each child collection item.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildCollectionItemReader : Function1<ResponseReader.ListItemReader,
    CollectionHubQuery.ChildCollection> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      CollectionHubQuery.ChildCollection = reader.readObject<CollectionHubQuery.ChildCollection> {
    with(it) {
      // The !! assertions make typename, id and view section required, so a missing value throws a
      // NullPointerException instead of building the object.
      val __typename = readString(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[0])!!
      val id = readCustomType<kotlin.String>(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[1]
          as ResponseField.CustomTypeField)!!
      // Name and slug stay nullable and pass through as read.
      val name = readString(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[2])
      val slug = readString(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[3])
      val viewSection = readObject<CollectionHubQuery.ViewSection>(CollectionHubQuery.ChildCollection.RESPONSE_FIELDS[4]) {
          ViewSectionReader(it) }!!
      CollectionHubQuery.ChildCollection(__typename, id, name, slug, viewSection)
    }
  }
}
