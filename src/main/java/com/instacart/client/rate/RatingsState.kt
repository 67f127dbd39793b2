/*
 * Lists six named states of the rating flow, declared in ordinal order.
 */
package com.instacart.client.rate

enum class RatingsState {

  TIP, SELF_SERVICE, REPORT_ISSUES,

  NEW_REPORT_ISSUES, NEW_FLOW,
  REPORT_ISSUES_CONFIRMATION
}
