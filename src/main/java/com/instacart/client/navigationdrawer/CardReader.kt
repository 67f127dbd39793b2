package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.TextColorReader
import com.instacart.client.graphql.core.type.ViewColor

/** Reads a [GetNavDrawerLayoutQuery.Card] from its response fields. */
object CardReader : (ResponseReader) -> GetNavDrawerLayoutQuery.Card {
  /**
   * Fields are read by position in RESPONSE_FIELDS, so reordering that array without reordering
   * these reads pairs each value with the wrong field.
   */
  override operator fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.Card {
    val first = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[0]
    // Typename, id, title, subtitle and url are required: a null from the reader throws a
    // NullPointerException here instead of building a partial card.
    val __typename = reader.readString(first)!!
    val second = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[1]
    val id = reader.readCustomType<String>(second as ResponseField.CustomTypeField)!!
    val third = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[2]
    val textColor = TextColorReader.readTextColor(reader, third, ViewColor)
    val fourth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[3]
    val title = reader.readString(fourth)!!
    val fifth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[4]
    val subtitle = reader.readString(fifth)!!
    val sixth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[5]
    val url = reader.readString(sixth)!!
    val seventh = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[6]
    // The tracking events are read without a null assertion, so a card may carry none.
    val clickTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ClickTrackingEvent>(seventh, ClickTrackingEventReader)
    val eighth = GetNavDrawerLayoutQuery.Card.RESPONSE_FIELDS[7]
    val viewTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ViewTrackingEvent>(eighth, ViewTrackingEventReader)
    return GetNavDrawerLayoutQuery.Card(
      __typename = __typename, 
      id = id, 
      textColor = textColor, 
      title = title, 
      subtitle = subtitle, 
      url = url, 
      clickTrackingEvent = clickTrackingEvent, 
      viewTrackingEvent = viewTrackingEvent
    )
  }
}
