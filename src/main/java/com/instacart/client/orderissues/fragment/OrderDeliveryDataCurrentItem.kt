/*
 * Models the current item of an order item as a __typename plus an ItemData fragment. The outer
 * invoke reads __typename, then hands the same reader to Fragments.invoke. As a result, the
 * fragment's fields are read from the same response object, not from a nested one.
 * OrderDeliveryDataCurrentItemMarshaller writes it back in the same order.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataCurrentItem(
  val __typename: String,
  val fragments: Fragments
) {
  override fun toString(): String = "CurrentItem(__typename=${__typename}, fragments=$fragments)"

  /**
   * Groups the fragments spread on this object; it holds only ItemData.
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
        // The fragment descriptor is keyed on __typename; if readFragment yields null, !! throws
        // NullPointerException.
        val itemData = reader.readFragment(RESPONSE_FIELDS[0], OrderDeliveryDataCurrentItemFragmentsItemDataReader)!!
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

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataCurrentItem {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Fragments reads from this same reader, so it must run against the object that holds
      // __typename.
      val fragments = Fragments.invoke(reader)
      return OrderDeliveryDataCurrentItem(__typename, fragments)
    }
  }
}
