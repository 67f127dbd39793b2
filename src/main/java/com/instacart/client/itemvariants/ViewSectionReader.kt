/*
 * Assembles a ViewSection from a required typename and two optional nested objects: the image is
 * parsed by OptionImage's reader and the click event by ViewSectionClickTrackingEventReader.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads an [ItemVariantGroupQuery.ViewSection] from a response object. */
internal object ViewSectionReader : Function1<ResponseReader,ItemVariantGroupQuery.ViewSection> {
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.ViewSection {
    val fields = ItemVariantGroupQuery.ViewSection.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // Neither nested read uses !!, so a missing image or click tracking event becomes null instead
    // of an error.
    val image = reader.readObject<ItemVariantGroupQuery.OptionImage>(fields[1]) { imageReader ->
      ItemVariantGroupQuery.OptionImage.invoke(imageReader) }
    val clickTrackingEvent = reader.readObject<ItemVariantGroupQuery.ClickTrackingEvent>(fields[2],
      ViewSectionClickTrackingEventReader)
    return ItemVariantGroupQuery.ViewSection(
        __typename,
        image,
        clickTrackingEvent
    )
  }
}
