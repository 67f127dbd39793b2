/*
 * Holds a badge's count and kind, counter or notifier. Only code in this module can construct one.
 */
package com.instacart.design.compose.molecules.specs

data class BadgeSpec internal constructor(
    internal val count: Int,
    internal val type: Type,
) {

    enum class Type {
        Counter,
        Notifier;
    }
}
