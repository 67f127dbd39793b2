/*
 * Immutable alert content: a required description and primary action, an optional title and extra
 * actions, each label with optional accessibility text.
 */
package com.instacart.design.alert

import com.instacart.design.atoms.Text

data class Alert(
    val title: Label?,

    val description: Label,
    val primaryAction: Action,

    val secondaryAction: Action?,
    val tertiaryAction: Action?,
    val cancelable: Boolean = true
) {

    data class Label(
        val text: Text,
        val contentDescription: Text?
    )

    data class Action(
        val label: Label,
        val onSelected: () -> Unit = {},
    )
}
