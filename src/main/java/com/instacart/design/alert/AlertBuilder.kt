/*
 * Collects alert parts through chained setters and assembles an Alert in build. The description
 * setter belongs to neither interface and returns the AlertBuilderAction view, so a chain started
 * there must next set the primary action. That setter returns the AlertBuilderOptions view, which
 * exposes the optional title, secondary and tertiary actions, and build. Setting a part again
 * overwrites the earlier value.
 */
package com.instacart.design.alert

import com.instacart.design.atoms.Text

class AlertBuilder : AlertBuilderAction, AlertBuilderOptions {

    private var title: Alert.Label? = null
    /**
     * Both lateinit fields must be set before build, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var description: Alert.Label
    private lateinit var primaryAction: Alert.Action
    private var secondaryAction: Alert.Action? = null
    private var tertiaryAction: Alert.Action? = null

    override fun title(title: Text, contentDescription: Text?): AlertBuilderOptions {
        this.title = Alert.Label(
            title,
            contentDescription
        )
        return this
    }

    fun description(text: Text, contentDescription: Text? = null): AlertBuilderAction {
        description = Alert.Label(text, contentDescription)
        return this
    }

    override fun secondaryAction(
        text: Text,
        contentDescription: Text?,
        onSelected: () -> Unit
    ): AlertBuilderOptions {
        secondaryAction = Alert.Action(
            label = Alert.Label(
                text = text,
                contentDescription = contentDescription
            ),
            onSelected = onSelected
        )
        return this
    }

    /**
     * Unlike the other setters, this takes a ready-made Action and accepts null, which clears an
     * earlier tertiary action.
     */
    override fun tertiaryAction(tertiaryAction: Alert.Action?): AlertBuilderOptions {
        this.tertiaryAction = tertiaryAction
        return this
    }

    override fun primaryAction(
        text: Text,
        contentDescription: Text?,
        onSelected: () -> Unit
    ): AlertBuilderOptions {
        primaryAction = Alert.Action(
            label = Alert.Label(
                text = text,
                contentDescription = contentDescription
            ),
            onSelected = onSelected
        )
        return this
    }

    override fun build(): Alert {
        // cancelable is not passed, so every built alert keeps the default of true.
        return Alert(
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            tertiaryAction = tertiaryAction,
        )
    }
}
