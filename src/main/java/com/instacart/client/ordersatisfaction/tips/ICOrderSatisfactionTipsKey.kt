package com.instacart.client.ordersatisfaction.tips

import android.os.Parcelable
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * The tips screen of the order satisfaction flow; [payload] carries the steps still to come.
 */
@Parcelize
data class ICOrderSatisfactionTipsKey(
  val payload: ICOrderSatisfactionFlowPayload,
  override val tag: String = "ICOrderSatisfactionTipsKey - ${payload.deliveryId}",
) : FragmentKey, Parcelable
