/*
 * Models one location search result row: a current-location row whose first line is a string
 * resource id, or an address row with literal first-line text.
 */
package com.instacart.client.location.search

import com.instacart.design.icon.Icon

sealed class ICLocationSearchAddress {

  abstract val id: String
  abstract val line2: String
  abstract val icon: Icon

  data class CurrentLocation(
    override val id: String,
    val line1: Int,
    override val line2: String,
    override val icon: Icon = Icon.LOCATION
  ) : ICLocationSearchAddress()

  data class Address(
    override val id: String,
    val line1: String,
    override val line2: String,
    override val icon: Icon = Icon.MARKER
  ) : ICLocationSearchAddress()
}
