/*
 * Exposes the fragment back stack as a lazy Sequence, bottom entry first, with a fresh iterator
 * over the live FragmentManager on each pass.
 */
package com.instacart.client.fragments

import androidx.fragment.app.FragmentManager
import kotlin.sequences.Sequence

class BackstackEntrySequence(private val fragmentManager: FragmentManager) : Sequence<FragmentManager.BackStackEntry> {

    override fun iterator(): Iterator<FragmentManager.BackStackEntry> {
        return BackstackEntryIterator(fragmentManager)
    }
}
