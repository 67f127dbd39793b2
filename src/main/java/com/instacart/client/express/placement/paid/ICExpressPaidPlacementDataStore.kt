/*
 * Holds the selected plan id as a single mutable string field.
 */
package com.instacart.client.express.placement.paid

data class ICExpressPaidPlacementDataStore(
  var planId: String = ""
)
