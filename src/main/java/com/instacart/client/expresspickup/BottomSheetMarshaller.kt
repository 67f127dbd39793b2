/*
 * Writes a BottomSheet into response form: its strings, its list of value props and its header
 * image, each under the matching index of BottomSheet.RESPONSE_FIELDS.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BottomSheetMarshaller(
  private val sheet: ExpressPickupQuery.BottomSheet
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[0], sheet.__typename)
    writer.writeString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[1], sheet.titleString)
    writer.writeString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[2], sheet.disclaimerString)
    // The callback writes one object per value prop through that prop's own marshaller; when the
    // list is null it adds no items.
    writer.writeList(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[3], sheet.valueProps)
        { value, listItemWriter ->
      if (value != null) {
        value.forEach { valueProp ->
          listItemWriter.writeObject(valueProp.marshaller())
        }
      }
    }
    writer.writeString(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[4], sheet.ctaString)
    // headerImage is marshalled without a null check, so the sheet always carries a header image
    // object.
    writer.writeObject(ExpressPickupQuery.BottomSheet.RESPONSE_FIELDS[5], sheet.headerImage.marshaller())
  }
}
