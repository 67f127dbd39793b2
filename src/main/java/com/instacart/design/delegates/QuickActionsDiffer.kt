/*
 * Diffs QuickActions values, which count as the same item when their actions carry equal labels in
 * the same order; content changes are found by equality.
 */
package com.instacart.design.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.molecules.QuickActions

class QuickActionsDiffer : ICDiffer<QuickActions<*>> {
    override fun areItemsTheSame(oldItem: QuickActions<*>, item: QuickActions<*>): Boolean {
        return oldItem.actions.map { it.label } == item.actions.map { it.label }
    }

    override fun areContentsTheSame(oldItem: QuickActions<*>, item: QuickActions<*>): Boolean {
        return oldItem == item
    }

    override fun getChangePayload(oldItem: QuickActions<*>, item: QuickActions<*>): Any {
        return item
    }
}
