/*
 * Reads one list element as a nested object and hands its fields to StoreAttributeReader, serving
 * as the item reader for store attribute lists.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.StoreAttribute

object StoreAttributeListItemReader : Function1<ResponseReader.ListItemReader, StoreAttribute> {
    override fun invoke(reader: ResponseReader.ListItemReader): StoreAttribute {
        return reader.readObject(StoreAttributeReader)
    }
}
