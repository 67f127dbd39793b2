/*
 * Builds a ViewSection from the response by reading eight fields in RESPONSE_FIELDS order. The
 * badge, the delivery value prop and the store attribute list are parsed by BadgeReader,
 * DeliveryValuePropReader and StoreAttributeListItemReader.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableRetailerServiceViewSectionReader : Function1<ResponseReader, AvailableRetailerServicesQuery.ViewSection> {
  override  fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.ViewSection {
    // Only the typename and the store attribute list are required. The list and each of its
    // elements are forced with !!, so a null list or a null item throws, while the other strings
    // and both objects may stay null.
    return AvailableRetailerServicesQuery.ViewSection(reader.readString(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[0])!!, reader.readObject<AvailableRetailerServicesQuery.Badge>(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[1], BadgeReader),
            reader.readString(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[2]), reader.readString(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[3]), reader.readList<AvailableRetailerServicesQuery.StoreAttribute>(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[4], StoreAttributeListItemReader)!!.map({ it!!
            }), reader.readString(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[5]),
            reader.readString(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[6]), reader.readObject<AvailableRetailerServicesQuery.DeliveryValueProp>(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[7], DeliveryValuePropReader))
  }
}
