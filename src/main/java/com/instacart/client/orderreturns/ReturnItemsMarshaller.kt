/*
 * Writes a ReturnItems value back out through a ResponseWriter as two string fields, its type name
 * at RESPONSE_FIELDS[0] and its title string at RESPONSE_FIELDS[1], in that order.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReturnItemsMarshaller(private val items: GetOrderIssuesReturnDetailsLayoutQuery.ReturnItems) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ReturnItems.RESPONSE_FIELDS[0], items.__typename)
        writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ReturnItems.RESPONSE_FIELDS[1], items.titleString)
    }
}
