package com.instacart.client.search

/**
 * The ids that tie one search screen's analytics together: the page view, the first search of the
 * screen (root), the current one and the one before it.
 */
data class ICSearchIds(
  val pageViewId: String,
  val rootSearchId: String? = null,
  val searchId: String? = null,
  val previousSearchId: String? = null,
  val featuredParentSearchId: String? = null,
)
