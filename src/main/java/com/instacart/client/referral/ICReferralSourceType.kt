package com.instacart.client.referral

/**
 * Names the source from which a user is going to invite someone.
 */
enum class ICReferralSourceType(val value: String) {
  NAVIGATION("navigation"),
  STORE_ROOT("store_root"),
  RATING("rating"),
  ORDER_PLACED("order_placed"),
  ORDER_STATUS("order_status"),
  ACCOUNT("account"),
  NET_PROMOTER_SCORE("nps")
}
