/*
 * Decodes one pickup attribute from a response in declared field order: two required strings, two
 * required colour strings converted with ViewColor.safeValueOf, and one optional string.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

internal object PickupAttributeReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.PickupAttribute> {
override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.PickupAttribute {
val RESPONSE_FIELDS = AvailablePickupRetailerServicesQuery.PickupAttribute.RESPONSE_FIELDS
// The !! calls throw if any of the first four fields is missing.
return AvailablePickupRetailerServicesQuery.PickupAttribute(
reader.readString(RESPONSE_FIELDS[0])!!,
reader.readString(RESPONSE_FIELDS[1])!!,
ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
reader.readString(RESPONSE_FIELDS[4])
)
}
}
