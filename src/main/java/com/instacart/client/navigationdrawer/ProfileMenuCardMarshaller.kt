/*
 * Writes a ProfileMenuCard into a ResponseWriter in RESPONSE_FIELDS order, from plain strings to
 * the two optional tracking events, each of which goes to its own nested marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProfileMenuCardMarshaller(
  val card: GetNavDrawerLayoutQuery.ProfileMenuCard
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[0], card.__typename)
    // The field at index 1 is cast to CustomTypeField because writeCustom needs it to pick the
    // custom scalar adapter; the cast throws ClassCastException if that slot holds another field
    // kind.
    writer.writeCustom(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, card.id)
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[2], card.titleString)
    // priceColor is written as its rawValue string, not as an object.
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[3], card.priceColor.rawValue)
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[4], card.tooltipString)
    // Each tracking event is optional: null writes a null object, and otherwise the event's
    // marshaller writes its nested fields.
    writer.writeObject(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[5], card.clickTrackingEvent?.let { ClickTrackingEvent2Marshaller(it) })
    writer.writeObject(GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[6], card.viewTrackingEvent?.let { ViewTrackingEvent2Marshaller(it) })
  }
}
