package com.instacart.client.api.analytics

/**
 * Facebook-side tracking for account events.
 */
interface ICFacebookAnalytics {
  /**
   * User sign up success
   */
  fun trackSignUpCompleted(userId: String, method: String)
}
