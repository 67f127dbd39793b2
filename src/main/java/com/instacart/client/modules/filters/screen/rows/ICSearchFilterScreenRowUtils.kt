package com.instacart.client.modules.filters.screen.rows

import com.instacart.client.api.modules.filters.ICFilter
import com.instacart.client.api.modules.filters.ICFilterOption
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterOption
import com.instacart.client.modules.filters.screen.delegates.OptionType

class ICSearchFilterScreenRowUtils {

    /**
     * Only "single_select" and "multi_select" produce rows; any other type gives an empty list.
     */
    fun createOptions(filter: ICFilter): List<ICSearchFilterOption> {
        return when (filter.type) {
            "single_select" -> filter.options.map(createSingleSelectFactory(filter.key))
            "multi_select" -> filter.options.map(createMultiSelectFactory(filter.key))
            else -> emptyList()
        }
    }

    /**
     * Each option carries its parent filter's key as the click action, so a tap can be traced back
     * to its filter.
     */
    private fun createSingleSelectFactory(parentKey: String): (ICFilterOption) -> ICSearchFilterOption = { option ->
        ICSearchFilterOption(
            onClickAction = parentKey,
            key = option.key,
            title = option.displayName,
            selected = option.selected,
            enabled = !option.disabled,
            optionType = OptionType.SINGLE
        )
    }

    /**
     * Same as the single-select mapping except for MULTI, which sets how selection is shown.
     */
    private fun createMultiSelectFactory(parentKey: String): (ICFilterOption) -> ICSearchFilterOption = { option ->
        ICSearchFilterOption(
            onClickAction = parentKey,
            key = option.key,
            title = option.displayName,
            selected = option.selected,
            enabled = !option.disabled,
            optionType = OptionType.MULTI
        )
    }
}
