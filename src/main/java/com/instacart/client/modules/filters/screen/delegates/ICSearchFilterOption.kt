package com.instacart.client.modules.filters.screen.delegates

import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * One selectable filter value; sectionKey plus optionKey plus type identify it across list
 * updates.
 */
data class ICSearchFilterOption(
    val sectionKey: String,
    val optionKey: String,
    val displayName: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isNested: Boolean = false,
    val type: OptionType,
) {
    val isSingleSelect = (type == OptionType.SINGLE)
    val isMultiSelect = (type == OptionType.MULTI)

    internal class Differ : ICDiffer<ICSearchFilterOption> {
        override fun areItemsTheSame(old: ICSearchFilterOption, new: ICSearchFilterOption): Boolean {
            // Selection and enabled state are left out so a toggle counts as the same item
            // changing, not a removal and insert.
            return old.sectionKey == new.sectionKey && old.optionKey == new.optionKey && old.type == new.type
        }

        override fun getChangePayload(old: ICSearchFilterOption, new: ICSearchFilterOption): Any? {
            // Selection and enabled changes report the same payload, so the delegates only rebind
            // selection state for it; any other content change gets a full rebind.
            if (old.copy(isSelected = new.isSelected, isEnabled = new.isEnabled) != new) return null
            return ICFilterSelectionChanged
        }
    }
}
