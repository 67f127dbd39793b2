package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

/** Reads a [GetNavDrawerLayoutQuery.ProfileMenuCard] from its response fields. */
object ProfileMenuCardReader : (ResponseReader) -> GetNavDrawerLayoutQuery.ProfileMenuCard {
  override operator fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ProfileMenuCard {
    val first = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[0]
    // Typename, id and the price color are required; the two strings and the tracking events may
    // be absent.
    val __typename = reader.readString(first)!!
    val second = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[1]
    // The id field must be declared as a CustomTypeField, otherwise this cast throws a
    // ClassCastException.
    val id = reader.readCustomType<String>(second as ResponseField.CustomTypeField)!!
    val third = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[2]
    val titleString = reader.readString(third)
    val fourth = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[3]
    // The price color is read as a ViewColor, the same way as for a card.
    val priceColor = ViewColor.safeValueOf(reader.readString(fourth)!!)
    val fifth = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[4]
    val tooltipString = reader.readString(fifth)
    val sixth = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[5]
    // Profile menu events use the ClickTrackingEvent2 and ViewTrackingEvent2 types, which differ
    // from the card's event types.
    val clickTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ClickTrackingEvent2>(sixth) { ClickTrackingEvent2Reader(it) }
    val seventh = GetNavDrawerLayoutQuery.ProfileMenuCard.RESPONSE_FIELDS[6]
    val viewTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ViewTrackingEvent2>(seventh) { ViewTrackingEvent2Reader(it) }
    return GetNavDrawerLayoutQuery.ProfileMenuCard(
      __typename = __typename, 
      id = id, 
      titleString = titleString, 
      priceColor = priceColor, 
      tooltipString = tooltipString, 
      clickTrackingEvent = clickTrackingEvent, 
      viewTrackingEvent = viewTrackingEvent
    )
  }
}
