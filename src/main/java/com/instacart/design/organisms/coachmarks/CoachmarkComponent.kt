package com.instacart.design.organisms.coachmarks

/**
 * Contract for showing a coachmark and reporting whether it is shown.
 */
interface CoachmarkComponent {
    fun show(coachmark: Coachmark)
    val isShown: Boolean
}
