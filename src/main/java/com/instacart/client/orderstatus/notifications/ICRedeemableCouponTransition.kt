package com.instacart.client.orderstatus.notifications

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * View transition for a redeemable coupon banner: tracks the banner's view event with the
 * appeasement type and the order's tracking properties.
 */
internal class ICRedeemableCouponTransition<Input, State>(
  private val banner: OrderDeliveryNotificationData.RedeemableBanner,
  private val builder: ICNotificationsBuilder,
  private val appeasementType: String,
  private val trackingProperties: ICGraphQLMapWrapper
) : Transition<Input, State, Unit> {
  /**
   * Ignores the Unit event and tracks with the values captured when the card was built.
   */
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> = transition {
      builder.trackAppeasementViewed(banner, appeasementType, trackingProperties)
  }
}
