/*
 * Models a retailer's view section, which holds only a __typename and a required logo image. The
 * companion invoke reads __typename, then reads the logo image as a nested object through its
 * singleton reader.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataViewSection(
  val __typename: String,
  val logoImage: OrderDeliveryDataLogoImage
) {
  override fun toString(): String = "ViewSection(__typename=${__typename}, logoImage=$logoImage)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("logoImage", "logoImage", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataViewSection {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // If logoImage is null, !! throws NullPointerException, because the field is declared
      // non-optional.
      val logoImage = reader.readObject(RESPONSE_FIELDS[1], OrderDeliveryDataViewSectionLogoImageReader)!!
      return OrderDeliveryDataViewSection(__typename, logoImage)
    }
  }
}
