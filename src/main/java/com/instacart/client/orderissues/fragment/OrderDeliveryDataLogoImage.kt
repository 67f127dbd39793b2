/*
 * Holds a logo image from the response as a required __typename and a required url string. The
 * companion invoke reads both in descriptor order.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataLogoImage(
  val __typename: String,
  /**
   * Url of image.
   */
  val url: String
) {
  override fun toString(): String = "LogoImage(__typename=${__typename}, url=$url)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("url", "url", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataLogoImage {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // If the url is null, !! throws NullPointerException and the exception propagates out of
      // invoke.
      val url = reader.readString(RESPONSE_FIELDS[1])!!
      return OrderDeliveryDataLogoImage(__typename, url)
    }
  }
}
