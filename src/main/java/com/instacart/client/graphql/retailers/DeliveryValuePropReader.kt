package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.DeliveryValueProp

object DeliveryValuePropReader : Function1<ResponseReader, DeliveryValueProp> {
    override fun invoke(reader: ResponseReader): DeliveryValueProp {
        // __typename and textString are required and throw on null, while iconString may be null.
        // Field indexes must match the order of DeliveryValueProp.RESPONSE_FIELDS, with textColor at
        // index 3; an unknown color name parses as ViewColor.UNKNOWN__.
        return DeliveryValueProp(
                __typename = reader.readString(DeliveryValueProp.RESPONSE_FIELDS[0])!!,
                textString = reader.readString(DeliveryValueProp.RESPONSE_FIELDS[1])!!,
                iconString = reader.readString(DeliveryValueProp.RESPONSE_FIELDS[2]),
                textColor = ViewColor.safeValueOf(reader.readString(DeliveryValueProp.RESPONSE_FIELDS[3])!!)
        )
    }
}
