/*
 * Serializes a ViewSection into response form in declared field order: typename, logo image
 * object, location string and badge object.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
val viewSection: AvailablePickupRetailerServicesQuery.ViewSection
) : ResponseFieldMarshaller {
override fun marshal(writer: ResponseWriter) {
val RESPONSE_FIELDS = AvailablePickupRetailerServicesQuery.ViewSection.RESPONSE_FIELDS
val _field0 = RESPONSE_FIELDS[0]
writer.writeString(_field0, viewSection.__typename)
val _field1 = RESPONSE_FIELDS[1]
writer.writeObject(_field1, viewSection.logoImage.marshaller())
val _field2 = RESPONSE_FIELDS[2]
writer.writeString(_field2, viewSection.locationString)
val _field3 = RESPONSE_FIELDS[3]
// badge is optional, so a null badge hands writeObject a null marshaller instead of one built from
// the value.
writer.writeObject(_field3, viewSection.badge?.marshaller())
}
}
