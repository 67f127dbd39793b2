/*
 * Describes a carousel card as an id paired with a model of any type. The nested value types
 * describe a card action: an optional label, an optional counter, an optional tinted icon and a
 * selection callback.
 */
package com.instacart.client.ui.carouselcard

import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource

data class ICCarouselCard<T>(
    val id: String,
    val typeModel: T,
) {
    data class Icon(
        val icon: IconResource,
        val color: Color?
    )

    /**
     * onSelected is part of the data class equality, so two Actions are equal only when their
     * callbacks are equal.
     */
    data class Action(
        val label: String?,
        val counter: Counter?,
        val onSelected: () -> Unit,
        val icon: Icon?,
    )

    /**
     * @param label button label
     * @param contentDescription full description of label for accessibility
     */
    data class Counter(
        val label: String?,
        val contentDescription: String,
    )
}
