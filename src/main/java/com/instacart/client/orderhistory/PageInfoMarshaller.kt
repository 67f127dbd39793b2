/*
 * Writes the paging fields of a PageInfo (type name, endCursor and hasNextPage) to an Apollo
 * ResponseWriter, by position in PageInfo.RESPONSE_FIELDS.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.PageInfo

class PageInfoMarshaller(
        val pageInfo: PageInfo) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PageInfo.RESPONSE_FIELDS[0], pageInfo.__typename)
        // Each value goes to the field at the same index, so reordering RESPONSE_FIELDS would put
        // values under the wrong field names.
        writer.writeString(PageInfo.RESPONSE_FIELDS[1], pageInfo.endCursor)
        writer.writeBoolean(PageInfo.RESPONSE_FIELDS[2], pageInfo.hasNextPage)
    }
}
