/*
 * Reads a ClickTrackingEvent from its typename and data string fields; ViewSectionReader passes it
 * in as the reader for its nested click tracking object.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads an [ItemVariantGroupQuery.ClickTrackingEvent] from a response object. */
internal object ViewSectionClickTrackingEventReader :
    Function1<ResponseReader,ItemVariantGroupQuery.ClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.ClickTrackingEvent {
    val fields = ItemVariantGroupQuery.ClickTrackingEvent.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // data is required just like the typename, and a null value fails with NullPointerException.
    val data = reader.readString(fields[1])!!
    return ItemVariantGroupQuery.ClickTrackingEvent(
        __typename,
        data
    )
  }
}
