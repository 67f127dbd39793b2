/*
 * Reads the optional DeliveryEta object for AvailableRetailerServiceViewSectionReader. __typename
 * must be present, while a missing condensedEtaString stays null.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.DeliveryEta

internal object ViewSectionDeliveryEtaReader : Function1<ResponseReader, DeliveryEta> {
    override fun invoke(reader: ResponseReader): DeliveryEta {
        return DeliveryEta(__typename = reader.readString(DeliveryEta.RESPONSE_FIELDS[0])!!, condensedEtaString = reader.readString(DeliveryEta.RESPONSE_FIELDS[1]))
    }
}
