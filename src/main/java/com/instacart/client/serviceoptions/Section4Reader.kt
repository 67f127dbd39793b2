/*
 * Turns one section object in a response into a Section4 by reading typename, content and name,
 * indexing RESPONSE_FIELDS from 0 to 2. Section4ListItemReader calls it for each list element.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section4Reader : Function1<ResponseReader, ServiceOptionsQuery.Section4> {
    override fun invoke(reader: ResponseReader): ServiceOptionsQuery.Section4 {
        // __typename and content are required and throw when missing; name may be null.
        val __typename = reader.readString(ServiceOptionsQuery.Section4.RESPONSE_FIELDS[0])!!
        val content = reader.readString(ServiceOptionsQuery.Section4.RESPONSE_FIELDS[1])!!
        val name = reader.readString(ServiceOptionsQuery.Section4.RESPONSE_FIELDS[2])
        return ServiceOptionsQuery.Section4(
            __typename = __typename,
            content = content,
            name = name
        )
    }
}
