/*
 * Holds an icon slot, a click action and a required description as one value, with equals,
 * hashCode and toString covering all three fields.
 */
package com.instacart.design.compose.atoms.icons.spec

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

class ClickableIconSpec(
    val icon: IconSlot,
    val onClick: () -> Unit,
    val contentDescription: TextSpec
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableIconSpec) return false

        if (icon != other.icon) return false
        // onClick is compared with the function object's own equals, so specs built with distinct
        // lambda instances are unequal even if they behave the same.
        if (onClick != other.onClick) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + contentDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickableIconSpec(icon=$icon, onClick=$onClick, contentDescription=$contentDescription)"
    }
}
