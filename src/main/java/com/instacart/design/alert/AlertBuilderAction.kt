/*
 * First builder step: the primary action must be given before the optional settings can be
 * reached.
 */
package com.instacart.design.alert

import com.instacart.design.atoms.Text

interface AlertBuilderAction {
    fun primaryAction(
        text: Text,
        contentDescription: Text? = null,
        onSelected: () -> Unit = {}
    ): AlertBuilderOptions
}
