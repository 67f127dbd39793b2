/*
 * Enumerates the steps of a certified delivery handoff, each mapped to its raw GraphQL string.
 * Their declaration order is the enum's ordinal order.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class CertifiedDeliveryHandoffSteps(
  override val rawValue: String
) : EnumValue {
  DELIVERYINFO("deliveryInfo"),
  CONFIRMITEMS("confirmItems"),
  IDVERIFICATION("idVerification"),
  SIGNATURE("signature"),
  SUBMIT("submit"),
  RATING("rating"),
  /**
   * Fallback when encountering unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
