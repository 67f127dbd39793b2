/*
 * Writes a Card back into a response: its type name first, then each of the three tracking events
 * through its own marshaller, following the order of the declared response fields.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class CardMarshaller(
  private val card: YourContentLayoutQuery.Card
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourContentLayoutQuery.Card.RESPONSE_FIELDS[0], card.`__typename`)
    // A null event passes null to writeObject in place of a marshaller; indexes 1 to 3 must stay
    // aligned with the RESPONSE_FIELDS order.
    writer.writeObject(YourContentLayoutQuery.Card.RESPONSE_FIELDS[1], card.loadTrackingEvent?.let { LoadTrackingEventMarshaller(it) })
    writer.writeObject(YourContentLayoutQuery.Card.RESPONSE_FIELDS[2], card.viewTrackingEvent?.let { ViewTrackingEventMarshaller(it) })
    writer.writeObject(YourContentLayoutQuery.Card.RESPONSE_FIELDS[3], card.clickTrackingEvent?.let { ClickTrackingEventMarshaller(it) })
  }
}
