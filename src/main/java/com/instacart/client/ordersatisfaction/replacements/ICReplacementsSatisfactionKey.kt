package com.instacart.client.ordersatisfaction.replacements

import android.os.Parcelable
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * The replacements screen of the order satisfaction flow; [payload] carries the steps still to come.
 */
@Parcelize
data class ICReplacementsSatisfactionKey(
  val payload: ICOrderSatisfactionFlowPayload,
  override val tag: String = "ICReplacementsSatisfactionKey - ${payload.deliveryId}",
) : FragmentKey, Parcelable
