package com.instacart.client.auth

/**
 * Holds a mutable flag recording whether a retailer was already auto-selected.
 */
class ICAuthRetailerAutoSelectionFacilitator {
  var hasAlreadyAutoSelectedRetailer: Boolean = false
}
