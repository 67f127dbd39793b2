/*
 * Writes a confirmation block into an Apollo response writer: the type name and four text strings,
 * then the main image as a nested object under the field at index 5.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ConfirmationMarshaller(
  val confirmation: GetOrderIssuesReturnDetailsLayoutQuery.Confirmation
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[0],
        confirmation.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation
        .RESPONSE_FIELDS[1], confirmation.titleString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation
        .RESPONSE_FIELDS[2], confirmation.returnByString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation
        .RESPONSE_FIELDS[3], confirmation.descriptionString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation
        .RESPONSE_FIELDS[4], confirmation.buttonTextString)
    // The image is passed as a MainImageMarshaller rather than as a value. The writer calls its
    // marshal method to fill the nested object with the image's own type name and URL.
    writer.writeObject(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation
        .RESPONSE_FIELDS[5], MainImageMarshaller(confirmation.mainImage))
  }
}
