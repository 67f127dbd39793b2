package com.instacart.client.api.express.actions

import com.instacart.client.api.action.ICAction

/**
 * Should be implemented by subscription actions, so we can add some params to the request.
 */
interface ICSubscriptionActionData {
  /**
   * Implementations return data carrying the extra param, which ICAction.withAddedParams puts back
   * into the action.
   */
  fun withAddedParams(key: String, value: Any?): ICAction.Data
}
