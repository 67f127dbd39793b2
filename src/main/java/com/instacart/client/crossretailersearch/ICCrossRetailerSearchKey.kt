package com.instacart.client.crossretailersearch

import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * Navigation key for the results of one query across several retailers.
 */
@Parcelize
data class ICCrossRetailerSearchKey(
  val query: String,
  val retailerIds: List<String>,
  val autosuggestTermImpressionId: String?,
  val enableAutocorrect: Boolean = true,
  val autosuggestConfig: ICAutosuggestConfig = ICAutosuggestConfig.DEFAULT,
  override val tag: String = "cross retailer search $query",
) : FragmentKey
