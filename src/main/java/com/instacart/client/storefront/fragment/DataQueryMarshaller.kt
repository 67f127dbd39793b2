/*
 * Writes an ItemList.DataQuery back to a response: first its __typename, then the
 * StorefrontDataQuery fragment through that fragment's own marshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DataQueryMarshaller(val dataQuery: ItemList.DataQuery) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(field = ItemList.DataQuery.RESPONSE_FIELDS[0], value = dataQuery.__typename)
        writer.writeFragment(dataQuery.fragments.storefrontDataQuery.marshaller())
    }
}
