/*
 * Swaps which of the two views in the row is visible, with a 100 ms bounds-and-fade transition,
 * and raises the shown view above the hidden one.
 */
package com.instacart.client.address.suggestions

import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.instacart.client.address.management.databinding.IcAddressManagementSearchInputBinding

internal class RenderMode(
    private val binding: IcAddressManagementSearchInputBinding
) : (Boolean) -> Unit {

    override fun invoke(showSearch: Boolean) {
        val animation = TransitionSet()
        animation.addTransition(ChangeBounds())
        animation.addTransition(Fade())
        animation.duration = 100
        // This must run before the visibility changes below, so the transition records the current
        // layout and animates to the new one.
        TransitionManager.beginDelayedTransition(binding.rootView, animation)
        binding.searchBar.isVisible = showSearch
        binding.input.isVisible = !showSearch
        if (showSearch) {
            binding.searchBar.bringToFront()
        } else {
            binding.input.bringToFront()
        }
    }
}
