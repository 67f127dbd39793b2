package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.Badge

object BadgeReader : Function1<ResponseReader, Badge> {
    override fun invoke(reader: ResponseReader): Badge {
        // All three fields must be present; a null from the reader throws here. An unknown color
        // name parses as ViewColor.UNKNOWN__.
        return Badge(
                __typename = reader.readString(Badge.RESPONSE_FIELDS[0])!!,
                labelString = reader.readString(Badge.RESPONSE_FIELDS[1])!!,
                backgroundColor = ViewColor.safeValueOf(reader.readString(Badge.RESPONSE_FIELDS[2])!!)
        )
    }
}
