/*
 * Reads a Card from a response: its required typename, then the load, view and click tracking
 * events. Each event is parsed by its own Card reader and stored as it comes back.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader

object YourContentCardReader {
    operator fun invoke(reader: ResponseReader): YourContentLayoutQuery.Card {
        val __typename = reader.readString(YourContentLayoutQuery.Card.RESPONSE_FIELDS[0])!!
        // The three tracking events are read without !!, so an absent event becomes null in the
        // Card instead of failing the read, unlike the typename just above.
        val loadTrackingEvent = reader.readObject<YourContentLayoutQuery.LoadTrackingEvent>(YourContentLayoutQuery.Card.RESPONSE_FIELDS[1]) { reader ->
            CardLoadTrackingEventReader.invoke(reader)
        }
        val viewTrackingEvent = reader.readObject<YourContentLayoutQuery.ViewTrackingEvent>(YourContentLayoutQuery.Card.RESPONSE_FIELDS[2]) { reader ->
            CardViewTrackingEventReader.invoke(reader)
        }
        val clickTrackingEvent = reader.readObject<YourContentLayoutQuery.ClickTrackingEvent>(YourContentLayoutQuery.Card.RESPONSE_FIELDS[3]) { reader ->
            CardClickTrackingEventReader.invoke(reader)
        }
        return YourContentLayoutQuery.Card(
            __typename = __typename,
            loadTrackingEvent = loadTrackingEvent,
            viewTrackingEvent = viewTrackingEvent,
            clickTrackingEvent = clickTrackingEvent
        )
    }
}
