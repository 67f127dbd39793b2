package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.DeliveryEtaColors
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.Badge

object BadgeReader : Function1<ResponseReader, Badge> {
    override fun invoke(reader: ResponseReader): Badge {
        // title and description must be present; a null from the reader throws here. textColor
        // goes through the shared DeliveryEtaColors helper so colors parse as ViewColor.
        return Badge(
                title = reader.readString(Badge.RESPONSE_FIELDS[0])!!,
                description = reader.readString(Badge.RESPONSE_FIELDS[1])!!,
                textColor = DeliveryEtaColors.readTextColor(reader, Badge.RESPONSE_FIELDS[2], ViewColor.Companion)
        )
    }
}
