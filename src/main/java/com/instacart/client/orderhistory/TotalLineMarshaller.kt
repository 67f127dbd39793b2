/*
 * Writes a TotalLine's type name and amount string, each by position in TotalLine.RESPONSE_FIELDS,
 * the same two fields ViewSection2TotalLineReader reads back.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.TotalLine

class TotalLineMarshaller(
        val line: TotalLine) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(TotalLine.RESPONSE_FIELDS[0], line.__typename)
        writer.writeString(TotalLine.RESPONSE_FIELDS[1], line.amountString)
    }
}
