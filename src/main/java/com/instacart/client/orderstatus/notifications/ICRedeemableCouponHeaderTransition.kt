package com.instacart.client.orderstatus.notifications

import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Click transition for the redeemable coupon banner: opens the order with the banner's coupon code
 * so it can be redeemed there.
 */
internal class ICRedeemableCouponHeaderTransition<Input, State>(
  private val input: ICNotificationsFormula.Input,
  private val data: OrderDeliveryNotificationData,
  private val banner: OrderDeliveryNotificationData.RedeemableBanner
) : Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> = transition {
      this@ICRedeemableCouponHeaderTransition.input.onNavigate(
          ICNotificationsFormula.Navigation.Order(
              orderId = data.legacyOrderId,
              deliveryId = data.id,
              isPickup = data.serviceType.equals("pickup", ignoreCase = true),
              isMulti = data.isMulti,
              couponCodeToRedeem = banner.couponCodeString
          )
      )
  }
}
