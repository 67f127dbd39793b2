/*
 * Compares selection items for a list diff: rows match by label, contents by full equality, and
 * any change carries the new item as payload.
 */
package com.instacart.design.sheet.selection

import androidx.recyclerview.widget.DiffUtil

class SelectionDiff : DiffUtil.ItemCallback<SelectionSheet.Selection>() {
    override fun areItemsTheSame(
        oldItem: SelectionSheet.Selection,
        newItem: SelectionSheet.Selection
    ): Boolean {
        // Equal labels mean the same row, so toggling isSelected shows up as a content change.
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(
        oldItem: SelectionSheet.Selection,
        newItem: SelectionSheet.Selection
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: SelectionSheet.Selection,
        newItem: SelectionSheet.Selection
    ): Any? {
        return newItem
    }
}
