package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.DeliveryEtaColors
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.DeliveryValueProp

object DeliveryValuePropReader : Function1<ResponseReader, DeliveryValueProp> {
    override fun invoke(reader: ResponseReader): DeliveryValueProp {
        // title and description are required and throw on null, while assetAlt may be null. Field
        // indexes must match the order of DeliveryValueProp.RESPONSE_FIELDS, with textColor at
        // index 3.
        return DeliveryValueProp(
                title = reader.readString(DeliveryValueProp.RESPONSE_FIELDS[0])!!,
                description = reader.readString(DeliveryValueProp.RESPONSE_FIELDS[1])!!,
                assetAlt = reader.readString(DeliveryValueProp.RESPONSE_FIELDS[2]),
                textColor = DeliveryEtaColors.readTextColor(reader, DeliveryValueProp.RESPONSE_FIELDS[3], ViewColor.Companion)
        )
    }
}
