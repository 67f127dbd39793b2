package com.instacart.client.ordersatisfaction.highlights

import android.os.Parcelable
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * The highlights screen of the order satisfaction flow; [payload] carries the steps still to come.
 */
@Parcelize
data class ICOrderSatisfactionHighlightsKey(
  val payload: ICOrderSatisfactionFlowPayload,
  override val tag: String = "ICOrderSatisfactionHighlightsKey - ${payload.deliveryId}",
) : FragmentKey, Parcelable
