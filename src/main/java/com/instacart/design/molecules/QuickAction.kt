/*
 * Holds the data for one quick action: its label, icon, badge, state flags, a typed payload and
 * what a click does. The id falls back to the label when not given.
 */
package com.instacart.design.molecules

import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.coachmarks.Coachmark

data class QuickAction<Payload>(
    val label: String = "",
    val icon: IconResource,
    val contentDescription: String? = null,
    val badge: String? = null,
    val isPrimary: Boolean = false,
    val isEnabled: Boolean = true,
    val isLoading:Boolean = false,
    val isAlwaysOverflow:Boolean = false,
    val payload: Payload?,
    val id: String = label,
    val onClick: OnClick?
) {
    /**
     * A click either runs a lambda or carries a coachmark, which may be null.
     */
    sealed class OnClick {
        class Action(val action: () -> Unit) : OnClick()
        class CoachMark(val coachmark: Coachmark?) : OnClick()
    }
}
