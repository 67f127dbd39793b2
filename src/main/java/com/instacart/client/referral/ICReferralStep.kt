/*
 * Enumerates two steps, INITIAL and SEARCH; ordinals follow declaration order.
 */
package com.instacart.client.referral

enum class ICReferralStep {
  INITIAL,
  SEARCH
}
