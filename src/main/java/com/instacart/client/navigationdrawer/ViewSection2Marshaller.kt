/*
 * Serializes a section by writing its typename and then its card and banner lists, each list
 * handed to the matching list marshaller object.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes a [GetNavDrawerLayoutQuery.ViewSection2] with its cards and banners. */
class ViewSection2Marshaller(private val section: GetNavDrawerLayoutQuery.ViewSection2) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    // The list marshaller skips the items of a null list and writes nothing for it.
    writer.writeList(GetNavDrawerLayoutQuery.ViewSection2.RESPONSE_FIELDS[1], section.cards, CardListMarshaller)
    writer.writeList(GetNavDrawerLayoutQuery.ViewSection2.RESPONSE_FIELDS[2], section.banners, BannerListMarshaller)
  }
}
