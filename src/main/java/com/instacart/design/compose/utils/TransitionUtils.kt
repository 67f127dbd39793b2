/*
 * Animates a color between a selected and a deselected value as a selection flag changes, and
 * returns the color for the current frame.
 */
package com.instacart.design.compose.utils

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object TransitionUtils {

    @Composable
    internal fun animateSelectionColor(
        label: String,
        isSelected: Boolean,
        selectedColor: Color,
        deselectedColor: Color
    ): Color {
        // The transition is keyed on the flag, so each recomposition with a new isSelected value
        // starts animating toward the matching color.
        val transition = updateTransition(
            targetState = isSelected,
            label = "$label transition"
        )
        return transition.animateColor(
            // Selecting waits briefly before tinting; deselecting tints right away.
            transitionSpec = {
                if (false isTransitioningTo true) {
                    // Selecting finishes at 250 ms: a 100 ms delay, then 150 ms.
                    tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
                } else {
                    // Deselecting finishes at 100 ms.
                    tween(durationMillis = 100, easing = LinearEasing)
                }
            },
            targetValueByState = { if (it) selectedColor else deselectedColor },
            label = "$label animation",
        ).value
    }
}
