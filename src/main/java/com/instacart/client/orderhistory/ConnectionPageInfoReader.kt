/*
 * Reads a page-info object of the deliveries query. __typename and hasNextPage must be present and
 * throw through !! when null, while endCursor may be null and is passed through unchanged, so
 * callers must handle a null cursor.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.PageInfo

internal object ConnectionPageInfoReader : Function1<ResponseReader, OrderDeliveriesQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.PageInfo = reader.run {
            val __typename = readString(PageInfo.RESPONSE_FIELDS[0])!!
            val endCursor = readString(PageInfo.RESPONSE_FIELDS[1])
            val hasNextPage = readBoolean(PageInfo.RESPONSE_FIELDS[2])!!
            OrderDeliveriesQuery.PageInfo(
                    __typename = __typename,
                    endCursor = endCursor,
                    hasNextPage = hasNextPage
            )
        }
}
