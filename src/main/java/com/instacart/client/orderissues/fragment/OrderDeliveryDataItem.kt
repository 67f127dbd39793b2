/*
 * Models the item of an order item as a required __typename plus an ItemData fragment. invoke
 * reads the __typename string first. It then passes the very same reader to Fragments.invoke,
 * which pulls ItemData from that object level through readFragment.
 * OrderDeliveryDataItemMarshaller writes the two parts back in that order.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataItem(
  val __typename: String,
  val fragments: Fragments
) {
  override fun toString(): String = "Item(__typename=${__typename}, fragments=$fragments)"

  /**
   * Holds the fragments spread on this item; here the only one is ItemData.
   */
  data class Fragments(
    val itemData: ItemData
  ) {

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments {
        // The descriptor for the fragment is keyed on __typename; a null fragment makes !! throw
        // NullPointerException.
        val itemData = reader.readFragment(RESPONSE_FIELDS[0], OrderDeliveryDataItemFragmentsItemDataReader)!!
        return Fragments(itemData)
      }
    }
  }

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataItem {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // No nested object is opened, so the fragment's fields must sit beside __typename in the
      // response.
      val fragments = Fragments.invoke(reader)
      return OrderDeliveryDataItem(__typename, fragments)
    }
  }
}
