/*
 * Reads the ViewSection nested directly under an AvailableRetailerService: an optional delivery
 * estimate, two optional pickup strings and a required ID.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.DeliveryEta
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ViewSection

internal object AvailableRetailerServiceViewSectionReader : Function1<ResponseReader, ViewSection> {
    override fun invoke(reader: ResponseReader): ViewSection {
        // deliveryEta is read without !!, so an absent estimate stays null. id goes through the
        // CustomType.ID adapter, and the cast to String throws if it comes back null.
        return ViewSection(__typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!, deliveryEta = reader.readObject<DeliveryEta>(ViewSection.RESPONSE_FIELDS[1], ViewSectionDeliveryEtaReader), pickupString = reader.readString(ViewSection.RESPONSE_FIELDS[2]), pickupOnlyString = reader.readString(ViewSection.RESPONSE_FIELDS[3]), id = reader.readCustomType<String>(ViewSection.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as String)
    }
}
