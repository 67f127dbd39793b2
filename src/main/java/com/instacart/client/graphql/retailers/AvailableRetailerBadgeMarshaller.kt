/*
 * Writes a Badge back out as three strings, each under the RESPONSE_FIELDS entry of the same
 * index: the typename, the label, then the background colour.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailableRetailerBadgeMarshaller(
  private val badge: AvailableRetailerServicesQuery.Badge
) : ResponseFieldMarshaller {
  override  fun marshal(writer: ResponseWriter) {
    writer.writeString(AvailableRetailerServicesQuery.Badge.RESPONSE_FIELDS[0], badge.__typename)
    writer.writeString(AvailableRetailerServicesQuery.Badge.RESPONSE_FIELDS[1], badge.labelString)
    // backgroundColor is a typed value rather than a string, so its rawValue string is written in
    // its place.
    writer.writeString(AvailableRetailerServicesQuery.Badge.RESPONSE_FIELDS[2], badge.backgroundColor.rawValue)
  }
}
