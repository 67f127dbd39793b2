/*
 * Holds a title plus each term paired with its matching Regex.
 */
package com.instacart.client.browse.search.specialrequest

import kotlin.Pair
import kotlin.text.Regex

data class ICBadTermData(
  val title: String = "",
  val terms: List<Pair<String, Regex>> = emptyList()
)
