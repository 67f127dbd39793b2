/*
 * Compares pills row models for a recycler diff: items match by their ordered pill names, contents
 * by data-class equality, with no change payload.
 */
package com.instacart.client.categorysurface.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.selectors.Pill

internal class ICPillsFlexLayoutDiffer : ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // A skeleton folds to an empty list, so two skeleton rows count as the same item.
        val old = (oldItem as ICPillsFlexLayoutRenderModel).pills.fold({ emptyList<Pill.RenderModel>() }, { it }).map { it.name }
        val new = (newItem as ICPillsFlexLayoutRenderModel).pills.fold({ emptyList<Pill.RenderModel>() }, { it }).map { it.name }
        return old == new
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return null
    }
}
