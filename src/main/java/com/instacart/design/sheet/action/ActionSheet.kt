/*
 * Data for an action sheet: selectable actions, an optional description, a close label and
 * callback, and whether touching outside dismisses it.
 */
package com.instacart.design.sheet.action

import com.instacart.design.atoms.Color
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource
import com.instacart.design.sheet.Label

data class ActionSheet(
    val actions: List<Action>,
    val description: Label?,
    val closeLabel: Label,
    val closeAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean = true,
) {

    /**
     * onSelected defaults to a no-op, so actions may omit a handler.
     */
    data class Action(
        val label: Label,
        val icon: Icon?,
        val onSelected: () -> Unit = {},
    )

    data class Icon(
        override val icon: IconResource,
        override val color: Color?,
    ) : ColorIcon
}
