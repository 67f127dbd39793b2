/*
 * Serializes a Card into a ResponseWriter in Card.RESPONSE_FIELDS order. Each index is paired with
 * a write call of matching kind, and nested tracking events go to their own marshallers.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Card

class CardMarshaller(
  private val card: Card
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Card.RESPONSE_FIELDS[0], card.__typename)
    // The id is written as a custom scalar, so index 1 must be declared as a CustomTypeField or
    // the cast throws.
    writer.writeCustom(Card.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, card.id)
    // The enum is written as its rawValue string, not its Kotlin name.
    writer.writeString(Card.RESPONSE_FIELDS[2], card.priceColor.rawValue)
    writer.writeString(Card.RESPONSE_FIELDS[3], card.priceString)
    writer.writeString(Card.RESPONSE_FIELDS[4], card.titleString)
    writer.writeString(Card.RESPONSE_FIELDS[5], card.tooltipString)
    // A null event passes null to writeObject.
    writer.writeObject(Card.RESPONSE_FIELDS[6], card.clickTrackingEvent?.let{ clickTrackingEvient ->
      ClickTrackingEventMarshaller(clickTrackingEvient)
    })
    writer.writeObject(Card.RESPONSE_FIELDS[7], card.viewTrackingEvent?.let{ viewTrackingEvient ->
      ViewTrackingEventMarshaller(viewTrackingEvient)
    })
  }
}
