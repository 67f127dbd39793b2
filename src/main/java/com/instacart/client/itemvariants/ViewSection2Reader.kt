/*
 * Builds a ViewSection2 from a required typename and an optional view tracking event, whose fields
 * are parsed by ViewTrackingEvent's own reader function.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads an [ItemVariantGroupQuery.ViewSection2] from a response object. */
internal object ViewSection2Reader : Function1<ResponseReader,ItemVariantGroupQuery.ViewSection2>
{
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.ViewSection2 {
    val fields = ItemVariantGroupQuery.ViewSection2.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // There is no !! here, so an absent tracking event leaves viewTrackingEvent null, while a
    // missing typename above throws.
    val viewTrackingEvent =
        reader.readObject<ItemVariantGroupQuery.ViewTrackingEvent>(fields[1]) { eventReader ->
          ItemVariantGroupQuery.ViewTrackingEvent.invoke(eventReader) }
    return ItemVariantGroupQuery.ViewSection2(
        __typename,
        viewTrackingEvent
    )
  }
}
