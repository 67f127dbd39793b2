/*
 * Effect that drops the stored conversion id; it logs first only when an id was set and debug
 * logging is enabled.
 */
package com.instacart.client.autosuggest

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects

class ICAutosuggestClearConversionEffects(
  private val formula: ICAutosuggestFormula,
) : Effects {
  override fun execute() {
    val conversionStore = formula.conversionStore
    if (conversionStore.convertedId != null && ICLog.isDebugLoggingEnabled) {
      ICLog.d("clearing conversion")
    }
    // The id is cleared whether or not one was set.
    conversionStore.convertedId = null
  }
}
