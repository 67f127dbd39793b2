/*
 * Adapts Section4Reader for list elements: each item is opened as a nested object and handed to
 * Section4Reader to build the Section4.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section4ListItemReader : Function1<ResponseReader.ListItemReader, ServiceOptionsQuery.Section4> {
    override fun invoke(reader: ResponseReader.ListItemReader): ServiceOptionsQuery.Section4 {
        return reader.readObject {
            Section4Reader(it)
        }
    }
}
