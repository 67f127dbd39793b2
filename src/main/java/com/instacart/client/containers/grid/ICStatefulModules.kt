/*
 * Collects the states of stateful modules into a saved-states map keyed by stateKey.
 */
package com.instacart.client.containers.grid

import androidx.collection.ArrayMap
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.sections.ICStateful

fun List<ICStateful>.saveState(): ICModuleSavedStates {
  val statefulItems = this
  val map = ArrayMap<String, Any>()

  // Items with an empty key or a null state are skipped; when keys repeat, the last state wins.
  statefulItems.forEach { statefulItem ->
    if (statefulItem.stateKey.isNotEmpty()) {
      statefulItem.state?.let { map[statefulItem.stateKey] = it }
    }
  }

  return ICModuleSavedStates(map)
}
