/*
 * Writes a ViewTrackingEvent through a response writer: the typename and name as strings, then the
 * properties as a custom scalar.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewTrackingEventMarshaller(private val event: DigitalWalletTransactionsQuery.ViewTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DigitalWalletTransactionsQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        writer.writeString(DigitalWalletTransactionsQuery.ViewTrackingEvent.RESPONSE_FIELDS[1], event.name)
        // The entry at index 2 is cast to CustomTypeField, so this line throws ClassCastException
        // if that entry is some other field kind.
        writer.writeCustom(DigitalWalletTransactionsQuery.ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, event.properties)
    }
}
