package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section4Reader : Function1<ResponseReader, ServiceOptionsQuery.Section4> {
    override fun invoke(reader: ResponseReader): ServiceOptionsQuery.Section4 {
        // __typename and line1 are required and throw when missing; line2 may be null.
        val __typename = reader.readString(ServiceOptionsQuery.Section4.RESPONSE_FIELDS[0])!!
        val line1 = reader.readString(ServiceOptionsQuery.Section4.RESPONSE_FIELDS[1])!!
        val line2 = reader.readString(ServiceOptionsQuery.Section4.RESPONSE_FIELDS[2])
        return ServiceOptionsQuery.Section4(
            __typename = __typename,
            line1 = line1,
            line2 = line2
        )
    }
}
