package com.instacart.client.returns.core

import android.os.Parcelable
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Opens the returns flow of a delivery. [path] is the container path
 * (next_gen/returns/<deliveryId>?initial_step=<step>); [impressionId] is the flow variant,
 * "create" for a new return and "update" for an existing one.
 */
@Parcelize
data class ICReturnsKey(
  val path: String,
  val deliveryId: String,
  val impressionId: String,
  override val tag: String = "returns - $deliveryId",
) : FragmentKey, Parcelable {

  @IgnoredOnParcel
  val containerPath: String get() = path

  @IgnoredOnParcel
  val variant: String get() = impressionId

  companion object {
    fun createFromPath(path: String): ICReturnsKey {
      val deliveryId = path.substringAfter("returns/").substringBefore('?').substringBefore('/')
      val step = path.substringAfter("initial_step=", "").substringBefore('&')
      return ICReturnsKey(
        path = path,
        deliveryId = deliveryId,
        impressionId = if (step == "return_details") "update" else "create",
      )
    }
  }
}
