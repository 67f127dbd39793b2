/*
 * Writes an image as its type name and URL string. ConfirmationMarshaller uses it to fill the
 * nested main image object under its own field at index 5.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MainImageMarshaller(
  val image: GetOrderIssuesReturnDetailsLayoutQuery.MainImage
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.MainImage.RESPONSE_FIELDS[0],
        image.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.MainImage.RESPONSE_FIELDS[1], image.url)
  }
}
