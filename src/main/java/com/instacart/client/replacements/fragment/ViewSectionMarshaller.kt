/*
 * Writes an item's ViewSection2 in RESPONSE_FIELDS order: five required strings at indices 0 to 4,
 * then the two image objects, each handed to its own marshaller.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: Item.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(Item.ViewSection2.RESPONSE_FIELDS[1], section.displaySizeString)
    writer.writeString(Item.ViewSection2.RESPONSE_FIELDS[2], section.customerPriceString)
    writer.writeString(Item.ViewSection2.RESPONSE_FIELDS[3], section.fullItemDescriptionString)
    writer.writeString(Item.ViewSection2.RESPONSE_FIELDS[4], section.priceDescriptionString)
    // mainImage is optional (index 5 is flagged nullable), so a null image passes a null
    // marshaller. primaryImage at index 6 is required and always gets a PrimaryImageMarshaller.
    writer.writeObject(Item.ViewSection2.RESPONSE_FIELDS[5], section.mainImage?.let { MainImageMarshaller(it) })
    writer.writeObject(Item.ViewSection2.RESPONSE_FIELDS[6], PrimaryImageMarshaller(section.primaryImage))
  }
}
