/*
 * Sends order-issue analytics events, each named with an order_issue. prefix and tagged with the
 * order id. The two confirmation helpers report the issue variant and the affected item names,
 * then delegate to track, which builds the attribute map. orderId is lateinit and must be assigned
 * before any track call, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.instacart.client.orderissues

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.graphql.core.type.IssueVariant

class ICOrderIssuesAnalytics(private val analytics: ICAnalyticsInterface) {
  lateinit var orderId: String

  fun trackConfirmationScreen(
    variant: IssueVariant,
    items: List<OrderDeliveriesQuery.OrderItem>?
  ) {
    track(
      eventName = "issue_flow_review",
      sourceType = "issue_type",
      sourceValue = variant.rawValue,
      source1 = items?.map { it.currentItem.name }.toString()
    )
  }

  fun trackConfirmationClick(
    issueVariant: IssueVariant,
    items: List<OrderDeliveriesQuery.OrderItem>?,
    creditIssueRequestType: String?
  ) {
    track(
      eventName = "issue_flow_click_confirmation",
      sourceType = "issue_type",
      sourceValue = issueVariant.rawValue,
      source1 = items?.map { it.currentItem.name }.toString(),
      source2 = creditIssueRequestType
    )
  }

  fun track(
    eventName: String,
    sourceType: String,
    sourceValue: String,
    source1: String? = null,
    source2: String? = null
  ) {
    // order_id, source_type and source_value are always sent. source1 and source2 are added only
    // when non-null, so trackConfirmationScreen never sends source2.
    val attrs = mutableMapOf(
        "order_id" to orderId,
        "source_type" to sourceType,
        "source_value" to sourceValue,
    )

    if (source1 != null) {
      attrs["source1"] = source1
    }

    if (source2 != null) {
      attrs["source2"] = source2
    }

    // For example, eventName issue_flow_review is sent as order_issue.issue_flow_review.
    analytics.track("order_issue.$eventName", attrs)
  }
}
