/*
 * Reads an ItemList from a GraphQL response: two required strings, a required custom scalar
 * decoded as ICGraphQLMapWrapper, and an optional click tracking event.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ClickCollectionTrackingEvent2
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ItemList

object ItemListReader : Function1<ResponseReader, ItemList> {
  override fun invoke(reader: ResponseReader): ItemList {
    val fields = ItemList.RESPONSE_FIELDS
    // The cast to CustomTypeField lets the reader decode the third field as a custom type. The
    // nested event is delegated to ItemListClickTrackingEventReader and stays null if absent.
    return ItemList(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!,
      reader.readCustomType<ICGraphQLMapWrapper>(fields[2] as ResponseField.CustomTypeField)!!,
      reader.readObject<ClickCollectionTrackingEvent2>(fields[3]) { reader ->
          ItemListClickTrackingEventReader(reader)
      }
    )
  }
}
