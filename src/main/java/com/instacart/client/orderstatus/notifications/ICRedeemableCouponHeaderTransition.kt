package com.instacart.client.orderstatus.notifications

import com.instacart.client.home.header.ICHeaderFormulaHeaderDataLambda
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Transition for the redeemable coupon header; it forwards the input, notification data and banner
 * captured when it was built.
 */
internal class ICRedeemableCouponHeaderTransition<Input, State>(
  private val input: ICNotificationsFormula.Input,
  private val data: OrderDeliveryNotificationData,
  private val banner: OrderDeliveryNotificationData.RedeemableBanner
) : Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> = transition(
      ICHeaderFormulaHeaderDataLambda(input, data, banner)
  )
}
