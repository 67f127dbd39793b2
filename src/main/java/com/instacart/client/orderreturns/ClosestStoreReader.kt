/*
 * Reads the three required strings of a closest-store object from RESPONSE_FIELDS indexes 0 to 2:
 * the type name, title and directions label. It builds a ClosestStore from them.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object ClosestStoreReader : Function1<ResponseReader,
    GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore {
    // A null value at any of the three indexes throws through !!.
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore.RESPONSE_FIELDS[0])!!
    val titleString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore.RESPONSE_FIELDS[1])!!
    val directionsLabelString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore.RESPONSE_FIELDS[2])!!
    return GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore(
      __typename = __typename,
      titleString = titleString,
      directionsLabelString = directionsLabelString
    )
  }
}
