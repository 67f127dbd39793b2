/*
 * Writes a StoresOpenLate value through Apollo's ResponseWriter. Each of the nine RESPONSE_FIELDS
 * entries is paired by index with one property, so the write order must match that array. The
 * subtitle, the timeframe and the three tracking events are handed to their own marshallers.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class StoresOpenLateMarshaller(
    private val storesOpenLate: HomeLayoutQuery.StoresOpenLate
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS
    writer.writeString(fields[0], storesOpenLate.__typename)
    // writeCustom takes only a CustomTypeField, so the entry at index 1 is cast, and the cast
    // throws if that entry is of another kind.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, storesOpenLate.id)
    writer.writeString(fields[2], storesOpenLate.titleString)
    writer.writeObject(fields[3], storesOpenLate.subtitle?.let { Subtitle1Marshaller(it) })
    writer.writeObject(fields[4], storesOpenLate.timeframe?.let { TimeframeMarshaller(it) })
    writer.writeString(fields[5], storesOpenLate.categorySurfaceVariant)
    // Each null tracking event produces a null marshaller, so that field is written as null.
    writer.writeObject(fields[6],
        storesOpenLate.loadTrackingEvent?.let { LoadTrackingEvent10Marshaller(it) })
    writer.writeObject(fields[7],
        storesOpenLate.clickTrackingEvent?.let { ClickTrackingEvent10Marshaller(it) })
    writer.writeObject(fields[8],
        storesOpenLate.viewTrackingEvent?.let { ViewTrackingEvent10Marshaller(it) })
  }
}
