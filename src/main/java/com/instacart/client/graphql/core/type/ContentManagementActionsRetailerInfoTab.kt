package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Tabs of the retailer info modal.
 */
enum class ContentManagementActionsRetailerInfoTab(
  override val rawValue: String
) : EnumValue {
  /**
   * Raw values are camelCase, e.g. DELIVERYTIMES is sent as "deliveryTimes".
   */
  INFO("info"),
  DELIVERYTIMES("deliveryTimes"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
