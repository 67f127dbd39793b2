/*
 * Models a view section with status texts and an optional notification. The companion invoke reads
 * four fields in descriptor order: __typename, notification, statusWithDateString, and
 * statusString. Only notification may be null. The other three use !! and throw
 * NullPointerException if they are missing.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataViewSection1(
  val __typename: String,
  val notification: OrderDeliveryDataNotification?,
  val statusWithDateString: String,
  val statusString: String
) {
  override fun toString(): String =
    "ViewSection1(__typename=${__typename}, notification=$notification, statusWithDateString=$statusWithDateString, statusString=$statusString)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("notification", "notification", null, true, null),
      ResponseField.forString("statusWithDateString", "statusWithDateString", null, false, null),
      ResponseField.forString("statusString", "statusString", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataViewSection1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // No !! here, so a missing notification becomes null, and its reader only runs when the
      // object is present.
      val notification = reader.readObject(RESPONSE_FIELDS[1], OrderDeliveryDataViewSection1NotificationReader)
      val statusWithDateString = reader.readString(RESPONSE_FIELDS[2])!!
      // Both status strings are required, so a response that carries only a notification still
      // fails at these reads.
      val statusString = reader.readString(RESPONSE_FIELDS[3])!!
      return OrderDeliveryDataViewSection1(__typename, notification, statusWithDateString, statusString)
    }
  }
}
