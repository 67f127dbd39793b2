/*
 * Contract for Branch analytics: enabling it, identifying the user with visit tokens, and tracking
 * named events.
 */
package com.instacart.client.api.analytics.branch

interface ICBranchAnalyticsService {
  fun setEnabled(enabled: Boolean)

  fun setUserIdentity(userId: String, visitToken: String, visitorToken: String)

  fun track(name: String?, properties: Map<String?, Any?>?)
}
