/*
 * Serializes a ViewSection1 back into response form. It writes the typename, the pickup string and
 * the attribute list in the order of the declared response fields, and PickupAttributeListWriter
 * emits each attribute.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
val viewSection: AvailablePickupRetailerServicesQuery.ViewSection1
) : ResponseFieldMarshaller {
override fun marshal(writer: ResponseWriter) {
val RESPONSE_FIELDS = AvailablePickupRetailerServicesQuery.ViewSection1.RESPONSE_FIELDS
val _field0 = RESPONSE_FIELDS[0]
writer.writeString(_field0, viewSection.__typename)
val _field1 = RESPONSE_FIELDS[1]
writer.writeString(_field1, viewSection.pickupString)
val _field2 = RESPONSE_FIELDS[2]
writer.writeList(_field2, viewSection.pickupAttributes, PickupAttributeListWriter)
}
}
