/*
 * Reads the Retailer nested under each AvailableRetailerService, the counterpart of
 * RetailerMarshaller.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.Retailer
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ViewSection1

internal object RetailerReader : Function1<ResponseReader, Retailer> {
    override fun invoke(reader: ResponseReader): Retailer {
        // All four fields are required: __typename and name through !!, id through the cast, and
        // the logo-bearing view section through RetailerViewSectionReader. Any missing one throws.
        return Retailer(__typename = reader.readString(Retailer.RESPONSE_FIELDS[0])!!, name = reader.readString(Retailer.RESPONSE_FIELDS[1])!!, id = reader.readCustomType<String>(Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as String, viewSection = reader.readObject<ViewSection1>(Retailer.RESPONSE_FIELDS[3], RetailerViewSectionReader)!!)
    }
}
