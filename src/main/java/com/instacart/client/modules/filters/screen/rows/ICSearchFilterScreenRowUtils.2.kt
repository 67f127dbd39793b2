/*
 * Turns filter options into screen rows with dividers between them, and provides key-membership
 * checks for filters and plain strings.
 */
package com.instacart.client.modules.filters.screen.rows

import com.instacart.client.api.modules.filters.ICFilter
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterOption
import com.instacart.client.ui.ICDivider
import com.instacart.library.util.ILDisplayUtils

// Adds each option followed by a divider; the divider after the last option is dropped.
fun addAllRowsWithDividers(list: ArrayList<Any>, searchFilterOptions: List<ICSearchFilterOption>) {
    list.addAll(
        searchFilterOptions
            .fold(arrayListOf()) { l: ArrayList<Any>, option: ICSearchFilterOption ->
                l += option
                // The divider's stable id combines the section key and option key, so two options
                // sharing both keys would produce the same id.
                l += ICDivider(
                    stableId = "divider ${option.sectionKey} - ${option.optionKey}",
                    margins = 1,
                    marginStart = ILDisplayUtils.dpToPx(
                        if (option.isNested) {
                            36
                        } else {
                            16
                        }
                    )
                )
                l
            }
            .dropLast(1)
    )
}

/**
 * Compares only the filter's key.
 */
internal fun ICFilter.isInKeyCollection(keys: Collection<String>): Boolean {
    return key.isInKeyCollection(keys)
}

/**
 * Uses exact equality. An empty collection always gives false.
 */
internal infix fun String.isInKeyCollection(keys: Collection<String>): Boolean {
    return keys.any { k -> k == this }
}
