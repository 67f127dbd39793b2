/*
 * Holds the alpha2 string and nested lists of postal code pattern strings used by location search.
 */
package com.instacart.client.location.search

data class ICLocationSearchConfig(
  val alpha2: String,
  val postalCodePatterns: List<List<String>>
)
