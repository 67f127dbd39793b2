/*
 * Each legal document carries a relative path that the router expands into a full URL.
 */
package com.instacart.client.core.legal

enum class ICLegalDocument(val relativeUrl: String){
  DEAL_TERMS("/terms#coupons"),
  PRIVACY_POLICY("/privacy"),
  TERMS_OF_SERVICE("/terms")
}
