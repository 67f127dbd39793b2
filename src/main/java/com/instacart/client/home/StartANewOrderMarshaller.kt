/*
 * Writes a HomeLayoutQuery.StartANewOrder into an Apollo ResponseWriter, one field per
 * RESPONSE_FIELDS index from 0 to 7. This is the same order
 * StoreForwardModulesStartANewOrderReader reads them in. The three tracking events and the
 * subtitle are delegated to their own marshallers, and the scalars are written directly.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class StartANewOrderMarshaller(
    val startANewOrder: HomeLayoutQuery.StartANewOrder,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[0], startANewOrder.__typename)
        // let builds a marshaller only for an event that is present, so an absent event reaches
        // writeObject as null rather than as a marshaller.
        writer.writeObject(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[1], startANewOrder.loadTrackingEvent?.let { loadTrackingEvent->LoadTrackingEvent9Marshaller(loadTrackingEvent) })
        writer.writeObject(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[2], startANewOrder.clickTrackingEvent?.let { clickTrackingEvent->ClickTrackingEvent9Marshaller(clickTrackingEvent) })
        writer.writeObject(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[3], startANewOrder.viewTrackingEvent?.let { viewTrackingEvent->ViewTrackingEvent9Marshaller(viewTrackingEvent) })
        // id is declared as a custom scalar, so its field entry is cast to CustomTypeField. The
        // cast throws if index 4 holds another kind of field.
        writer.writeCustom(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startANewOrder.id)
        writer.writeString(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[5], startANewOrder.titleString)
        writer.writeObject(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[6], startANewOrder.subtitle?.let { subtitle->SubtitleMarshaller(subtitle) })
        writer.writeString(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[7], startANewOrder.categorySurfaceVariant)
    }
}
