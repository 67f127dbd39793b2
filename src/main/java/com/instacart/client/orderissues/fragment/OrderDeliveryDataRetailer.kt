/*
 * Holds a retailer from the response: a required __typename, a name, and a nested viewSection. The
 * companion invoke reads them in descriptor order. It builds the view section through
 * OrderDeliveryDataRetailerViewSectionReader, which in turn reads a logo image.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataRetailer(
  val __typename: String,
  val name: String,
  val viewSection: OrderDeliveryDataViewSection
) {
  override fun toString(): String = "Retailer(__typename=${__typename}, name=$name, viewSection=$viewSection)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataRetailer {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])!!
      // The view section is a nested object, read with its own reader; if it is null, !! throws
      // NullPointerException.
      val viewSection = reader.readObject(RESPONSE_FIELDS[2], OrderDeliveryDataRetailerViewSectionReader)!!
      return OrderDeliveryDataRetailer(__typename, name, viewSection)
    }
  }
}
