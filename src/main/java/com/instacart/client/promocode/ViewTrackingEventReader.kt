/*
 * Reads a ViewTrackingEvent from a ResponseReader: the typename, the name, and properties decoded
 * as an ICGraphQLMapWrapper custom type.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object ViewTrackingEventReader : Function1<ResponseReader, PromotionsInfoQuery.ViewTrackingEvent> {
    override fun invoke(reader: ResponseReader): PromotionsInfoQuery.ViewTrackingEvent {
        // All three fields are required and force-unwrapped. properties is read through the same
        // CustomTypeField cast that ViewTrackingEventMarshaller uses, so both directions share one
        // field definition.
        return PromotionsInfoQuery.ViewTrackingEvent(
            __typename = reader.readString(PromotionsInfoQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            name = reader.readString(PromotionsInfoQuery.ViewTrackingEvent.RESPONSE_FIELDS[1])!!,
            properties = reader.readCustomType<ICGraphQLMapWrapper>(PromotionsInfoQuery.ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
    }
}
