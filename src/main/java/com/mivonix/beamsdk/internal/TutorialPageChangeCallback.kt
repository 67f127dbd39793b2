/*
 * Keeps a shared tutorial position in step with the pager and labels the button for the page now
 * shown, using "Next" by default or "Got it" on the last page.
 */
package com.mivonix.beamsdk.internal

import androidx.viewpager2.widget.ViewPager2
import com.mivonix.beamsdk.internal.networking.models.Tutorial
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import kotlin.jvm.internal.Ref

internal data class TutorialPageChangeCallback(
    val vpPosition: Ref.IntRef,
    val tutorialResponse: List<Tutorial>,
    val tutorialButton: BeamTextView,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Stored so that a click handler sharing this holder steps on from the page actually
        // shown, including after a swipe.
        vpPosition.element = position
        if (position != tutorialResponse.lastIndex) {
            tutorialResponse[position]?.let { tutorial ->
                tutorialButton.text = tutorial.buttonCopy ?: "Next"
            }
        } else {
            tutorialResponse[position]?.let { tutorial ->
                tutorialButton.text = tutorial.buttonCopy ?: "Got it"
            }
        }
    }
}
