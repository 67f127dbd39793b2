package com.instacart.client.analytics

import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

object ICScrollHelper {
    /**
     * Returns the nearest RecyclerView above view, or null when none exists.
     */
    fun findRecyclerViewAncestor(view: View): RecyclerView? {
        var parent: ViewParent? = view.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * Detect if the view was scrolled to know if the user has seen the view item
     * or not.
     *
     * Given a nested scroll structure below:
     * * parent RecyclerView
     *   * child RecyclerView
     *     * item in recyclerView
     *
     * There are 2 cases below to detect if the view has been scrolled
     * * case 1: parent RecyclerView does not scroll
     *   * we check the scrolling on its parent to see if the view has been scrolled
     * * case 2: parent RecyclerView scroll
     *   * we check on its current offset of the RecyclerView to determine if the view has scrolled
     */
    fun hasScrolled(view: View): Boolean {
        // A view outside any RecyclerView, or in one without a layout manager, counts as not
        // scrolled.
        val parent = findRecyclerViewAncestor(view) ?: return false

        val layoutManager = parent.layoutManager ?: return false
        // A horizontal list may sit inside a vertical one, so if the inner list has not moved, the
        // enclosing list's scroll also counts as the item having been seen.
        if (layoutManager.canScrollHorizontally()) {
            // The parent could already been scrolled so we need to determine
            // if we should check which one of the recyclerView needs to check
            // for scrolling.
            return if (hasScrolled(parent)) {
                true
            } else {
                // A horizontal list with no RecyclerView ancestor reports false once its own
                // offset is zero.
                val grandParent = findRecyclerViewAncestor(parent) ?: return false
                hasScrolled(grandParent)
            }
        } else {
            return hasScrolled(parent)
        }
    }

    /**
     * Detect if the recyclerView has been scrolled.
     *
     * A simple check of the scrolling offset can let us know if the RecyclerView
     * has scrolled or otherwise. Once scrolled, this is remembered in a view tag.
     */
    fun hasScrolled(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager ?: return false
        return if (layoutManager.canScrollHorizontally()) {
            // Once the tag is set it stays true, so scrolling back to offset 0 does not reset the
            // result.
            if (view.getTag(R.id.ic__analytics_view_scrolled) as? Boolean == true) {
                true
            } else {
                (view.computeHorizontalScrollOffset() != 0).also {
                    if (it) {
                        // Only true is stored; false results are recomputed on every call.
                        view.setTag(R.id.ic__analytics_view_scrolled, it)
                    }
                }
            }
        } else {
            if (view.getTag(R.id.ic__analytics_view_scrolled) as? Boolean == true) {
                true
            } else {
                (view.computeVerticalScrollOffset() != 0).also {
                    if (it) {
                        view.setTag(R.id.ic__analytics_view_scrolled, it)
                    }
                }
            }
        }
    }
}
