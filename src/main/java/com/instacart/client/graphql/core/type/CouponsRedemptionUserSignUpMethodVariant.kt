package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Sign-up method reported with a coupon redemption, matched by exact raw string.
 */
enum class CouponsRedemptionUserSignUpMethodVariant(
  override val rawValue: String
) : EnumValue {
  /**
   * Apple
   */
  APPLE("apple"),
  /**
   * Email
   */
  EMAIL("email"),
  /**
   * Facebook
   */
  FACEBOOK("facebook"),
  /**
   * Google
   */
  GOOGLE("google"),
  /**
   * Phone
   */
  PHONE("phone"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
