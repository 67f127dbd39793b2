/*
 * Asks a section binding's inner section to prefetch if it implements ICPrefetchable, and reports
 * whether a prefetch was requested.
 */
package com.instacart.client.containers.grid

import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionBinding
import com.instacart.client.modules.sections.ICPrefetchable

/** Requests the [ICModuleSection] to prefetch its items if it has [ICPrefetchable] support. */
class ICModuleSectionPrefetchHelper() {
  fun prefetchSection(section: Pair<IntRange, ICModuleSectionBinding>): Boolean {
    val (range, innerSection) = section
    val item = innerSection.section
    // Returns true only after prefetch() has been called; any other section type does nothing and
    // gives false.
    return when (item) {
      is ICPrefetchable -> {
        item.prefetch()
        true
      }
      else -> {
        false
      }
    }
  }
}
