/*
 * Writes a view section to a response writer: first its typename, then its optional banner and
 * bottom sheet as nested objects, each handed to its own marshaller.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: ExpressPickupQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ExpressPickupQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // When the banner is null, null is passed to writeObject instead of a marshaller; the bottom
    // sheet below is handled the same way.
    writer.writeObject(ExpressPickupQuery.ViewSection.RESPONSE_FIELDS[1], section.banner?.let
        {
        BannerMarshaller(it)
      }
    )
    writer.writeObject(ExpressPickupQuery.ViewSection.RESPONSE_FIELDS[2], section.bottomSheet?.let
        {
        BottomSheetMarshaller(it)
      }
    )
  }
}
