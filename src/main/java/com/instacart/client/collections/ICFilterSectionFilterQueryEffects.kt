/*
 * Logs a warning when a filter query event is an error; loading and content events log nothing.
 */
package com.instacart.client.collections

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.pelvora.lce.UCT

internal class ICFilterSectionFilterQueryEffects(val event: UCT<*>) : Effects {
  override fun execute() {
    if (event.isError()) {
      ICLog.w("Filter query failed.")
    }
  }
}
