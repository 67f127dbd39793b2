/*
 * Reads a TotalLine's type name and amount string in the order TotalLineMarshaller writes them.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.TotalLine

internal object ViewSection2TotalLineReader : Function1<ResponseReader, TotalLine> {
    override fun invoke(responseReader: ResponseReader): TotalLine {
        val __typename = responseReader.readString(TotalLine.RESPONSE_FIELDS[0])!!
        // Both reads use !!, so a null or absent field throws NullPointerException instead of
        // producing a partial TotalLine.
        val amountString = responseReader.readString(TotalLine.RESPONSE_FIELDS[1])!!
        return TotalLine(__typename, amountString)
    }
}
