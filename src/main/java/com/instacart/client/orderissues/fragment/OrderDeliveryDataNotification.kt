/*
 * Carries an optional notification's texts: a required __typename plus two nullable strings. The
 * companion invoke reads the three fields in descriptor order. OrderDeliveryDataViewSection1 reads
 * this object, and it may be absent there.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataNotification(
  val __typename: String,
  val headerAltString: String?,
  val subheaderString: String?
) {
  override fun toString(): String =
    "Notification(__typename=${__typename}, headerAltString=$headerAltString, subheaderString=$subheaderString)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("headerAltString", "headerAltString", null, true, null),
      ResponseField.forString("subheaderString", "subheaderString", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataNotification {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // There is no !! here, so a missing header or subheader stays null. For example, a
      // notification with only subheaderString gives headerAltString = null without failing.
      val headerAltString = reader.readString(RESPONSE_FIELDS[1])
      val subheaderString = reader.readString(RESPONSE_FIELDS[2])
      return OrderDeliveryDataNotification(__typename, headerAltString, subheaderString)
    }
  }
}
