/*
 * Reads a header object: three required strings at indexes 0 to 2, then a list at index 3. Each
 * item of that list is parsed as a disclaimer return reason by DisclaimerTextReturnReasonReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object HeaderReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.Header> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.Header {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[0])!!
    val titleString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[1])!!
    val disclaimerTextString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[2])!!
    // The first !! requires the list itself, and map { it!! } requires every element. A null list
    // or a single null entry therefore throws, while an empty list passes through as an empty
    // list.
    val disclaimerTextReturnReasons = reader.readList<GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason>(GetOrderIssuesReturnDetailsLayoutQuery.Header.RESPONSE_FIELDS[3]) {
        reader -> reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason> { reader ->
        DisclaimerTextReturnReasonReader.invoke(reader)
      }
      }!!.map { it!! }
    return GetOrderIssuesReturnDetailsLayoutQuery.Header(
      __typename = __typename,
      titleString = titleString,
      disclaimerTextString = disclaimerTextString,
      disclaimerTextReturnReasons = disclaimerTextReturnReasons
    )
  }
}
