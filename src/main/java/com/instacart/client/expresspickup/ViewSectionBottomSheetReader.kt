/*
 * Parses a bottom sheet from a response reader, taking each field by its index in the type's
 * RESPONSE_FIELDS array. The title, disclaimer and CTA strings may be null. The typename,
 * value-prop list and header image are required and throw if missing.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionBottomSheetReader : (ResponseReader) -> ExpressPickupQuery.BottomSheet {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.BottomSheet {
    return ExpressPickupQuery.BottomSheet(
      __typename = reader.readString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[0])!!,
      titleString = reader.readString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[1]),
      disclaimerString = reader.readString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[2]),
      valueProps = reader.readList(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[3]) {
          // Each list element is read as a nested object, and the following map rejects null
          // elements, so a single null entry fails the whole parse.
          it.readObject { valuePropReader -> ExpressPickupQuery.ValueProp.invoke(valuePropReader) }
        }!!.map { it!! },
      ctaString = reader.readString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[4]),
      headerImage = reader.readObject(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[5]) {
          ExpressPickupQuery.HeaderImage.invoke(it)
        }!!
    )
  }
}
