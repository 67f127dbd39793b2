/*
 * Builds an AvailableRetailerService from a response reader by reading its fields in
 * RESPONSE_FIELDS order. The nested retailer, the view section and the RetailerServicesData
 * fragment are each handed to their own reader object.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableRetailerDataServiceReader : Function1<ResponseReader, AvailableRetailerServicesQuery.AvailableRetailerService> {
  override  fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.AvailableRetailerService {
    // Indexes 0 to 3, index 6 and the fragment are forced with !!, so a missing value there throws
    // NullPointerException, while pickupDistance (index 4) and the boolean at index 5 stay
    // nullable. The argument order must match the constructor's parameter order, and
    // AvailableRetailerServiceMarshaller writes the same indexes.
    return AvailableRetailerServicesQuery.AvailableRetailerService(reader.readString(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[0])!!, reader.readObject<AvailableRetailerServicesQuery.Retailer>(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[1], AvailableRetailerServiceRetailerReader)!!,
            reader.readBoolean(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[2])!!, reader.readBoolean(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[3])!!, reader.readDouble(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[4]), reader.readBoolean(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[5]), reader.readObject<AvailableRetailerServicesQuery.ViewSection>(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[6], AvailableRetailerServiceViewSectionReader)!!,
            AvailableRetailerServicesQuery.AvailableRetailerService.Fragments(
            reader.readFragment<com.instacart.client.graphql.retailers.fragment.RetailerServicesData>(AvailableRetailerServicesQuery.AvailableRetailerService.Fragments.RESPONSE_FIELDS[0], AvailableRetailerServiceFragmentsRetailerServicesDataReader)!!
    ))
  }
}
