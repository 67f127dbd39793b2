/*
 * Builds the query's Data by reading the first declared response field as an object and handing
 * its contents to AvailablePickupRetailerServicesReader to decode.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AvailablePickupRetailerServicesDataMapper : ResponseFieldMapper<AvailablePickupRetailerServicesQuery.Data> {
override fun map(responseReader: ResponseReader): AvailablePickupRetailerServicesQuery.Data {
return AvailablePickupRetailerServicesQuery.Data(
responseReader.readObject(AvailablePickupRetailerServicesQuery.Data.RESPONSE_FIELDS[0], AvailablePickupRetailerServicesReader)
)
}
}
