/*
 * Builder step reached after the primary action. Each optional setter returns this same view, so
 * calls chain in any order until build.
 */
package com.instacart.design.alert

import com.instacart.design.atoms.Text

interface AlertBuilderOptions {

    fun title(title: Text, contentDescription: Text? = null): AlertBuilderOptions

    fun secondaryAction(
        text: Text,
        contentDescription: Text? = null,
        onSelected: () -> Unit = {}
    ): AlertBuilderOptions

    fun tertiaryAction(
        tertiaryAction: Alert.Action?
    ): AlertBuilderOptions

    fun build(): Alert
}
