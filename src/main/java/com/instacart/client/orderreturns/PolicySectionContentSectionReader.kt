/*
 * Reads one element of a list as a nested object, then builds a ContentSection by passing that
 * object's reader to ContentSectionReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object PolicySectionContentSectionReader : (ResponseReader.ListItemReader) -> GetOrderDeliveryByIdQuery.ContentSection {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOrderDeliveryByIdQuery.ContentSection {
        // The lambda's reader is the nested object reader and shadows the list item reader.
        return reader.readObject<GetOrderDeliveryByIdQuery.ContentSection> { reader ->
            ContentSectionReader(
                reader = reader
            )
        }
    }
}
