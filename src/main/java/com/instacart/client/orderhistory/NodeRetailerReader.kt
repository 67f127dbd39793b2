/*
 * Reads the retailer object of a delivery. __typename, name and id are read directly, and the
 * nested view section is delegated to RetailerViewSectionReader, which gives a ViewSection1 rather
 * than the node's own ViewSection type. Every field is required and throws through !! when null.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Retailer

internal object NodeRetailerReader : Function1<ResponseReader, OrderDeliveriesQuery.Retailer> {
    override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.Retailer = reader.run {
            val __typename = readString(Retailer.RESPONSE_FIELDS[0])!!
            // name is a plain string here while id is a custom scalar, so the two need different
            // reads.
            val name = readString(Retailer.RESPONSE_FIELDS[1])!!
            // The cast to CustomTypeField fails at runtime unless index 2 of
            // Retailer.RESPONSE_FIELDS is declared as that field type.
            val id = readCustomType<String>(Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            val viewSection = readObject<OrderDeliveriesQuery.ViewSection1>(Retailer.RESPONSE_FIELDS[3]) { reader ->
                        RetailerViewSectionReader(reader)
            }!!
            OrderDeliveriesQuery.Retailer(
                    __typename = __typename,
                    name = name,
                    id = id,
                    viewSection = viewSection
            )
        }
}
