package com.instacart.client.search

import com.instacart.client.autosuggest.ICAutosuggestContext
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * Navigation key for the search results screen of one query.
 */
@Parcelize
data class ICSearchKey(
  val query: String,
  val autosuggestSource: ICAutosuggestSource,
  val autosuggestContext: ICAutosuggestContext? = null,
  val autosuggestTermImpressionId: String? = null,
  val crossRetailerImpressionId: String? = null,
  val disableReformulation: Boolean = false,
  val elevatedProductId: String? = null,
  val searchSource: String? = null,
  override val tag: String = "search results $query",
) : FragmentKey
