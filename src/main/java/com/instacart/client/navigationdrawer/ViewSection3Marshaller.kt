/*
 * Serializes a section as three fields in RESPONSE_FIELDS order: the typename, then the balance
 * string, then the profile menu card object.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes a [GetNavDrawerLayoutQuery.ViewSection3]; a missing profile menu card is written as null. */
class ViewSection3Marshaller(private val section: GetNavDrawerLayoutQuery.ViewSection3) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ViewSection3.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(GetNavDrawerLayoutQuery.ViewSection3.RESPONSE_FIELDS[1], section.balanceString)
    // Because of the safe call, marshaller() is only called when the card exists; otherwise
    // writeObject receives null.
    writer.writeObject(GetNavDrawerLayoutQuery.ViewSection3.RESPONSE_FIELDS[2], section.profileMenuCard?.marshaller())
  }
}
