/*
 * Reads a ViewTrackingEvent from a response reader. Both __typename and name are required strings,
 * so a null for either makes `!!` throw during mapping.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewTrackingEventMapper : (ResponseReader) -> ItemVariantGroupQuery.ViewTrackingEvent {
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.ViewTrackingEvent {
    return ItemVariantGroupQuery.ViewTrackingEvent(
        __typename = reader.readString(ItemVariantGroupQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
        name = reader.readString(ItemVariantGroupQuery.ViewTrackingEvent.RESPONSE_FIELDS[1])!!
    )
  }
}
