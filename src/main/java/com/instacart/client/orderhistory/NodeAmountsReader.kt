/*
 * Reads the amounts object of a delivery, which holds only __typename and a required view section;
 * ViewSection2Reader builds the nested object, and a null at either field throws through !!.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Amounts

internal object NodeAmountsReader : Function1<ResponseReader, OrderDeliveriesQuery.Amounts> {
    override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.Amounts = reader.run {
            val __typename = readString(Amounts.RESPONSE_FIELDS[0])!!
            val viewSection = readObject<OrderDeliveriesQuery.ViewSection2>(Amounts.RESPONSE_FIELDS[1]) { reader ->
                        ViewSection2Reader(reader)
            }!!
            OrderDeliveriesQuery.Amounts(
                    __typename = __typename,
                    viewSection = viewSection
            )
        }
}
