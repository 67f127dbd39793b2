package com.instacart.client.fragments

import androidx.fragment.app.FragmentManager

/**
 * NOTE: remove() pops the top of the back stack, not the entry last returned by next().
 */
class BackstackEntryIterator(private val fragmentManager: FragmentManager) : Iterator<FragmentManager.BackStackEntry> {
    private var index = 0

    override fun hasNext(): Boolean {
        // The count is read on every call, so pops during iteration shorten the walk.
        return index < fragmentManager.backStackEntryCount
    }

    override fun next(): FragmentManager.BackStackEntry {
        val backStackEntryAt = fragmentManager.getBackStackEntryAt(index++)
        return backStackEntryAt
    }

    /**
     * Pops without checking saved state, which can throw after onSaveInstanceState.
     */
    fun remove() {
        fragmentManager.popBackStackImmediate()
    }
}
