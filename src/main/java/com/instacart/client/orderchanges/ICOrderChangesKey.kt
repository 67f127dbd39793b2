package com.instacart.client.orderchanges

import android.os.Parcelable
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * The order changes screen (item changes and chat with the shopper) of a delivery.
 */
@Parcelize
data class ICOrderChangesKey(
  val deliveryId: String,
  override val tag: String = "order changes - $deliveryId",
) : FragmentKey, Parcelable
