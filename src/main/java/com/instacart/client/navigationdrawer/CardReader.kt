/*
 * Builds one card by reading its response fields by position in Card.RESPONSE_FIELDS, in index
 * order from 0 to 7. The two tracking events are read as nested objects through their own readers,
 * and all the read values go straight into the Card constructor.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

/** Reads a [GetNavDrawerLayoutQuery.Card] from its response fields. */
object CardReader : (ResponseReader) -> GetNavDrawerLayoutQuery.Card {
  override operator fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.Card {
    val first = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[0]
    // Typename, id, the price color and the three strings are required: a null from the reader throws a
    // NullPointerException here instead of building a partial card.
    val __typename = reader.readString(first)!!
    val second = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[1]
    // The id is a custom scalar, so its field must be cast to CustomTypeField for readCustomType;
    // a field of any other kind makes the cast throw.
    val id = reader.readCustomType<String>(second as ResponseField.CustomTypeField)!!
    val third = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[2]
    val priceColor = ViewColor.safeValueOf(reader.readString(third)!!)
    val fourth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[3]
    val priceString = reader.readString(fourth)!!
    val fifth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[4]
    val titleString = reader.readString(fifth)!!
    val sixth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[5]
    val tooltipString = reader.readString(sixth)!!
    val seventh = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[6]
    // With no !! here, both tracking events stay nullable, so a missing event leaves that card
    // field null instead of failing the read.
    val clickTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ClickTrackingEvent>(seventh) { CardClickTrackingEventReader(it) }
    val eighth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[7]
    val viewTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ViewTrackingEvent>(eighth) { CardViewTrackingEventReader(it) }
    return GetNavDrawerLayoutQuery.Card(
      __typename = __typename, 
      id = id, 
      priceColor = priceColor, 
      priceString = priceString, 
      titleString = titleString, 
      tooltipString = tooltipString, 
      clickTrackingEvent = clickTrackingEvent, 
      viewTrackingEvent = viewTrackingEvent
    )
  }
}
