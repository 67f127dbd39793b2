/*
 * Builds one AvailableRetailerService from a response object. Each field is read by its index in
 * that class's RESPONSE_FIELDS, so the indexes here must follow that array's order.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import org.threeten.bp.Instant

internal object AvailableRetailerServiceReader :
    (ResponseReader) -> AvailableRetailerServicesQuery.AvailableRetailerService {
    override fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.AvailableRetailerService {
        return reader.run {
            // Required fields use !!, so a missing typename or retailer throws an exception
            // instead of producing a partial object.
            val field_0 =
                readString(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[0])!!
            val field_1 =
                readObject<AvailableRetailerServicesQuery.Retailer>(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[1]) { reader ->
                    RetailerReader(reader)
                }!!
            // There is no !! here because lastOrderedAt is declared optional, so a null date stays
            // null.
            val field_2 =
                readCustomType<Instant>(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
            AvailableRetailerServicesQuery.AvailableRetailerService(
                __typename = field_0,
                retailer = field_1,
                lastOrderedAt = field_2
            )
        }
    }
}
