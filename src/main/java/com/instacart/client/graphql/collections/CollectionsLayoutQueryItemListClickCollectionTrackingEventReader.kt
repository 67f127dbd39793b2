/*
 * Exposes parsing of the ClickCollectionTrackingEvent2 type, which ItemList carries, as a function
 * from a ResponseReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

private object CollectionsLayoutQueryItemListClickCollectionTrackingEventReader :
    (ResponseReader) -> CollectionsLayoutQuery.ClickCollectionTrackingEvent2 {
  override operator fun invoke(reader: ResponseReader): CollectionsLayoutQuery.ClickCollectionTrackingEvent2 {
    // Delegates entirely to the companion's invoke, passing the reader through.
    return CollectionsLayoutQuery.ClickCollectionTrackingEvent2.Companion.invoke(reader)
  }
}
