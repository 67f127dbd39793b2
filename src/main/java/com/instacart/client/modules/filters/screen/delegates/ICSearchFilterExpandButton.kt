/*
 * Describes an expand-button row and how list diffing matches and compares such rows.
 */
package com.instacart.client.modules.filters.screen.delegates

import com.instacart.client.core.recycler.diff.ICDiffer

internal data class ICSearchFilterExpandButton(
    val displayName: String,
    val section: String? = null,
    val contentDescription: String? = null
) {
    class Differ : ICDiffer<ICSearchFilterExpandButton> {
        override fun areItemsTheSame(old: ICSearchFilterExpandButton, new: ICSearchFilterExpandButton): Boolean {
            // Identity ignores contentDescription, so two buttons with the same name and the same
            // section (null included) count as one row.
            return old.displayName == new.displayName && old.section == new.section
        }

        override fun areContentsTheSame(old: ICSearchFilterExpandButton, new: ICSearchFilterExpandButton): Boolean {
            return old == new
        }
    }
}
