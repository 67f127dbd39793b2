/*
 * Names the errors the server can return for a tip adjustment, such as limit breaches or a tip
 * that cannot be edited.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesTipAdjustmentErrorType(
  override val rawValue: String
) : EnumValue {
  TIPABOVEMAXTHRESHOLD(rawValue = "tipAboveMaxThreshold"),

  TIPBELOWMINTHRESHOLD(rawValue = "tipBelowMinThreshold"),

  TIPNOTEDITABLE(rawValue = "tipNotEditable"),

  TIPALREADYADDEDINRATING(rawValue = "tipAlreadyAddedInRating"),

  TIPADJUSTMENTINRATINGFAILED(rawValue = "tipAdjustmentInRatingFailed"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  /**
   * No safeValueOf is defined here.
   */
  companion object
}
