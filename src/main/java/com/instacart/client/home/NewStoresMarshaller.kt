/*
 * Writes a HomeLayoutQuery.NewStores back out through a ResponseWriter, one call per
 * RESPONSE_FIELDS entry from index 0 to 8. Scalars go out directly, and the nested subtitle,
 * timeframe and three tracking events are delegated to their own marshallers.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NewStoresMarshaller(
    private val stores: HomeLayoutQuery.NewStores
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[0], stores.__typename)
        // The id is written as a custom scalar, so this entry must be a CustomTypeField or the
        // cast throws ClassCastException.
        writer.writeCustom(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                stores.id)
        writer.writeString(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[2], stores.titleString)
        // When subtitle is null, the safe call passes a null marshaller to writeObject, so the
        // field is written as absent rather than skipped. The same pattern holds for timeframe and
        // the three tracking events below.
        writer.writeObject(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[3],
                stores.subtitle?.marshaller())
        writer.writeObject(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[4],
                stores.timeframe?.marshaller())
        writer.writeString(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[5],
                stores.categorySurfaceVariant)
        writer.writeObject(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[6],
                stores.loadTrackingEvent?.marshaller())
        writer.writeObject(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[7],
                stores.clickTrackingEvent?.marshaller())
        writer.writeObject(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[8],
                stores.viewTrackingEvent?.marshaller())
    }
}
