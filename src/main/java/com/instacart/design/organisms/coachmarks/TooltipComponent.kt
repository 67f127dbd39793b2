package com.instacart.design.organisms.coachmarks

import android.view.View

/**
 * Shows text in a coachmark next to [anchor]; [display] and [offset] are as for
 * [CoachmarkComponentImpl], and a tap dismisses it.
 */
class TooltipComponent(anchor: View, display: Coachmark.Display?, offset: Int) {

    val coachmarkComponent: CoachmarkComponent = CoachmarkComponentImpl(anchor, display, true, offset)

    fun show(text: CharSequence) {
        coachmarkComponent.show(Coachmark(text))
    }
}
