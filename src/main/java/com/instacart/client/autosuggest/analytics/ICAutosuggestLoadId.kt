/*
 * Serves as the page load id for autosuggest sections; applying it adds nothing to the parameter
 * map.
 */
package com.instacart.client.autosuggest.analytics

import com.instacart.client.analytics.ICAnalyticsParameter

object ICAutosuggestLoadId : ICAnalyticsParameter {
  // contributes no parameters
  override fun apply(params: MutableMap<String, Any?>) {
  }
}
