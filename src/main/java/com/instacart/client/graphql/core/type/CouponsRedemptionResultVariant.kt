package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class CouponsRedemptionResultVariant(
  override val rawValue: String
) : EnumValue {
  /**
   * Coupon redeemed successfully
   */
  SUCCESS("success"),
  /**
   * INCORRECTACCOUNT and ERROR are separate failure results from LOGGEDOUT.
   */
  INCORRECTACCOUNT("incorrectAccount"),
  /**
   * User is logged out
   */
  LOGGEDOUT("loggedOut"),
  ERROR("error"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
