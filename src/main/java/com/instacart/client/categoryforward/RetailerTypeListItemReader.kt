/*
 * Reads one retailer type list element as a plain nullable string, matching the writeString loop
 * in CollectionHubMarshaller.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerTypeListItemReader : (ResponseReader.ListItemReader) -> String? {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): String? =
        listItemReader.readString()
}
