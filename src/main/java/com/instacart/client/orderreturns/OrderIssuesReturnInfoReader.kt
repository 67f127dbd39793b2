/*
 * Reads an OrderIssuesReturnInfo from seven fields in RESPONSE_FIELDS order and passes the view
 * section to OrderIssuesReturnViewSectionReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderIssuesReturnInfoReader : Function1<ResponseReader,
    GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo> {
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo {
    val fields = GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // The maps URL, policy URL and barcode value may be absent and stay null.
    val googleMapsUrl = reader.readString(fields[1])
    val returnPolicyUrl = reader.readString(fields[2])
    val barcodeValue = reader.readString(fields[3])
    // The barcode encoding and support menu key are required, so a null here throws
    // NullPointerException even when barcodeValue itself was null.
    val barcodeEncoding = reader.readString(fields[4])!!
    val supportMenuKey = reader.readString(fields[5])!!
    // The view section is required as well: readObject passes the nested reader to the lambda, and
    // the !! fails on a null object.
    val viewSection = reader.readObject<GetOrderDeliveryByIdQuery.ViewSection4>(fields[6]) {
      OrderIssuesReturnViewSectionReader.invoke(it)
    }!!
    return GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo(
      __typename = __typename,
      googleMapsUrl = googleMapsUrl,
      returnPolicyUrl = returnPolicyUrl,
      barcodeValue = barcodeValue,
      barcodeEncoding = barcodeEncoding,
      supportMenuKey = supportMenuKey,
      viewSection = viewSection
    )
  }
}
