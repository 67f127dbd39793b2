/*
 * Converts an ICFilter's options into ICSearchFilterOption render models and provides list helpers
 * shared with the row factory. createOptions picks single or multi selection from the filter's
 * type string. The top-level helpers insert per-option dividers and check whether a key is in a
 * key set.
 */
package com.instacart.client.modules.filters.screen.rows

import com.instacart.client.api.modules.filters.ICFilter
import com.instacart.client.api.modules.filters.ICFilterOption
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterOption
import com.instacart.client.modules.filters.screen.delegates.OptionType
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils

class ICSearchFilterScreenRowUtils {

    /**
     * Only "single_select" and "multi_select" produce rows. Any other type yields an empty list,
     * which makes createFilterSection drop the whole section.
     */
    fun createOptions(filter: ICFilter): List<ICSearchFilterOption> {
        return when (filter.type) {
            "single_select" -> filter.options.map(createSingleSelectFactory(filter.key))
            "multi_select" -> filter.options.map(createMultiSelectFactory(filter.key))
            else -> emptyList()
        }
    }

    /**
     * The two factories differ only in OptionType, and both carry the option's own selected and
     * disabled flags.
     */
    private fun createSingleSelectFactory(parentKey: String): (ICFilterOption) -> ICSearchFilterOption = { option ->
        ICSearchFilterOption(
            sectionKey = parentKey,
            optionKey = option.key,
            displayName = option.displayName,
            isSelected = option.selected,
            isEnabled = !option.disabled,
            type = OptionType.SINGLE
        )
    }

    private fun createMultiSelectFactory(parentKey: String): (ICFilterOption) -> ICSearchFilterOption = { option ->
        ICSearchFilterOption(
            sectionKey = parentKey,
            optionKey = option.key,
            displayName = option.displayName,
            isSelected = option.selected,
            isEnabled = !option.disabled,
            type = OptionType.MULTI
        )
    }
}

// Adds each option followed by a divider; the divider after the last option is dropped.
internal fun MutableList<Any>.addAllRowsWithDividers(searchFilterOptions: List<ICSearchFilterOption>) {
    searchFilterOptions.forEachIndexed { index, option ->
        add(option)
        if (index != searchFilterOptions.lastIndex) {
            // Divider ids combine the section and option keys, so they stay distinct within a
            // section as long as option keys do. Nested options get a 36dp inset instead of 16dp,
            // converted to pixels.
            add(
                ICDivider(
                    id = "divider ${option.sectionKey} - ${option.optionKey}",
                    size = Dimension.Pixel(1),
                    startMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(if (option.isNested) 36 else 16))
                )
            )
        }
    }
}

/**
 * Matches by the filter's key alone, so two filters sharing a key expand and show more together.
 */
internal fun isInKeyCollection(filter: ICFilter, keys: Collection<String>): Boolean {
    return isInKeyCollection(filter.key, keys)
}

internal fun isInKeyCollection(key: String, keys: Collection<String>): Boolean {
    // A linear scan by string equality, which is false for an empty collection.
    return keys.any { k -> k == key }
}
