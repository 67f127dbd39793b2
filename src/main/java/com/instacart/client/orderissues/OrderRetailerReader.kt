/*
 * Builds a Retailer from a ResponseReader, reading typename, name, custom-typed id and view
 * section by index, with RetailerViewSectionReader parsing the nested section.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.Retailer

internal object OrderRetailerReader : (ResponseReader) -> Retailer {
  override fun invoke(reader: ResponseReader): Retailer = with(reader) {
    // Every field is required: any null from the reader stops parsing with a NullPointerException
    // at its !!.
    val response = Retailer(
        __typename = readString(Retailer.RESPONSE_FIELDS[0])!!,
        name = readString(Retailer.RESPONSE_FIELDS[1])!!,
        id = readCustomType<String>(Retailer.RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!,
        viewSection = readObject(Retailer.RESPONSE_FIELDS[3]) { reader ->
          RetailerViewSectionReader.invoke(reader)
        }!!
    )
    response
  }
}
