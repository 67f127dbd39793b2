/*
 * Immutable configuration for a confirmation sheet: optional title, description, close and confirm
 * labels with their callbacks, optional confirm style, and outside-touch dismissal.
 */
package com.instacart.design.sheet.confirmation

import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label

data class ConfirmationSheet(
    val title: Label?,
    val description: Label,
    val closeLabel: Label,
    val closeAction: (isOutsideTouch: Boolean) -> Unit,
    val confirmLabel: Label,
    val confirmButtonStyle: Button.Style?,
    val confirmAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean = true,
)
