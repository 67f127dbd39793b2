package com.instacart.client.orderstatus.notifications

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.items.ICItemQuickAddFormulaEvaluateLambda
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Click transition for a redeemable coupon banner; it passes the banner, appeasement type and
 * tracking properties to the quick-add lambda.
 */
internal class ICRedeemableCouponTransition<Input, State>(
  private val banner: OrderDeliveryNotificationData.RedeemableBanner,
  private val builder: ICNotificationsBuilder,
  private val appeasementType: String,
  private val trackingProperties: ICGraphQLMapWrapper
) : Transition<Input, State, Unit> {
  /**
   * Ignores the Unit event and runs the lambda with the values captured when the card was built.
   */
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> = transition(
      ICItemQuickAddFormulaEvaluateLambda(banner, builder, appeasementType, trackingProperties)
  )
}
