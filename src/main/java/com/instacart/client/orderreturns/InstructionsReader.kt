/*
 * Parses an instructions object into Instructions from five required strings at RESPONSE_FIELDS
 * indexes 0 to 4. These are the type name, title, body, return-by-date label and retailer order
 * number label.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object InstructionsReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.Instructions> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.Instructions {
    // Reads run in index order and each is asserted with !!. The first missing field aborts
    // parsing with an exception, and no Instructions is returned.
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions.RESPONSE_FIELDS[0])!!
    val titleString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions.RESPONSE_FIELDS[1])!!
    val bodyString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions.RESPONSE_FIELDS[2])!!
    val returnByDateLabelString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions.RESPONSE_FIELDS[3])!!
    val retailerOrderNumberLabelString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions.RESPONSE_FIELDS[4])!!
    return GetOrderIssuesReturnDetailsLayoutQuery.Instructions(
      __typename = __typename,
      titleString = titleString,
      bodyString = bodyString,
      returnByDateLabelString = returnByDateLabelString,
      retailerOrderNumberLabelString = retailerOrderNumberLabelString
    )
  }
}
